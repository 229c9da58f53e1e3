/*
 * Holds an immutable set of four texts plus a fifth, two counts, an extra string, a JSON array and
 * two string lists, filled through a builder. Each builder setter for the four texts, the payload
 * array and the two lists also raises a flag. build() swaps every unflagged value for its default,
 * which is an empty string, a new JSONArray or a new ArrayList, then hands everything to the a_2
 * constructor. The label, the two counts and the extra have no flags, so unset ones stay null or
 * zero.
 */
package com.applovin.impl.mediation.payload;

import android.support.v4.media.IntFieldAppender;
import androidx.activity.result.StringFieldAppender;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import outline.ListFieldAppender;
import strings.StringDecoder;

public class MediationRequestConfig
{

    private final List<String> primaryList;
    private final String primaryText;
    private final int primaryCount;
    private final List<String> secondaryList;
    private final String secondaryText;
    private final int secondaryCount;
    private final String tertiaryText;
    private final String quaternaryText;
    private final String quinaryText;
    private final JSONArray payloadArray;
    private final String extra;

    /**
     * The constructor's parameter order differs from the field order. It takes the five texts
     * first, then the two counts, the extra, the array and the two lists, and callers must keep to
     * that order.
     */
    public MediationRequestConfig(String primaryText, String secondaryText, String tertiaryText, String quaternaryText, String quinaryText, 
                                  int primaryCount, int secondaryCount, String extra, JSONArray payloadArray, List<String> primaryList, List<String> secondaryList)
    {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        this.extra = extra;
        this.payloadArray = payloadArray;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    public static MediationRequestConfigBuilder newBuilder()
    {
        return new MediationRequestConfigBuilder();
    }

    public String getPrimaryText()
    {
        return primaryText;
    }

    public String getSecondaryText()
    {
        return secondaryText;
    }

    public String getTertiaryText()
    {
        return tertiaryText;
    }

    public String getQuaternaryText()
    {
        return quaternaryText;
    }

    public String getQuinaryText()
    {
        return quinaryText;
    }

    public int getPrimaryCount()
    {
        return primaryCount;
    }

    public int getSecondaryCount()
    {
        return secondaryCount;
    }

    public String getExtra()
    {
        return extra;
    }

    /**
     * The stored array itself is returned, so any change made by a caller is seen by this config.
     */
    public JSONArray getPayloadArray()
    {
        return payloadArray;
    }

    /**
     * The stored list is returned as it is. Both lists stay modifiable if the caller passed
     * modifiable lists.
     */
    public List<String> getPrimaryList()
    {
        return primaryList;
    }

    public List<String> getSecondaryList()
    {
         return secondaryList;
    }

    /**
     * Defaults exist only for the four texts, the array and the two lists. The fifth text, the
     * counts and the extra have none.
     */
    public static String defaultPrimaryText()
    {
        return emptyPrimaryText();
    }

    public static String defaultSecondaryText()
    {
        return emptySecondaryText();
    }

    public static String defaultTertiaryText()
    {
        return emptyTertiaryText();
    }

    public static String defaultQuaternaryText()
    {
        return emptyQuaternaryText();
    }

    /**
     * A new array is made on each call, so separate configs never share one mutable default.
     */
    public static JSONArray defaultPayloadArray()
    {
        return emptyPayloadArray();
    }

    /**
     * The raw List return type lets build() assign the result to its own raw List variables
     * without a cast.
     */
    public static List defaultPrimaryList()
    {
        return emptyPrimaryList();
    }

    public static List defaultSecondaryList()
    {
        return emptySecondaryList();
    }

    private static String emptyPrimaryText()
    {
        return "";
    }

    private static String emptySecondaryText()
    {
        return "";
    }

    private static String emptyTertiaryText()
    {
        return "";
    }

    private static String emptyQuaternaryText()
    {
        return "";
    }

    private static JSONArray emptyPayloadArray()
    {
        return new JSONArray();
    }

    private static List<String> emptyPrimaryList()
    {
        // Each call returns a new modifiable list, not a shared empty one.
        return new ArrayList<>();
    }

    private static List<String> emptySecondaryList()
    {
        return new ArrayList<>();
    }

    public static class MediationRequestConfigBuilder{

        @Override
        public String toString()
        {
            // The builder prints its current fields, the label included. The array and the
            // secondary list are appended directly rather than through a field appender.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("", ""));
            StringFieldAppender.appendField(builder, primaryText, "", "");
            StringFieldAppender.appendField(builder, secondaryText, "", "");
            StringFieldAppender.appendField(builder, tertiaryText, "", "");
            StringFieldAppender.appendField(builder, quaternaryText, "", "");
            StringFieldAppender.appendField(builder, label, "", "");
            IntFieldAppender.appendField(builder, primaryCount, "", "");
            IntFieldAppender.appendField(builder, secondaryCount, "", "");
            StringFieldAppender.appendField(builder, extra, "", "");
            builder.append(payloadArray);
            builder.append(StringDecoder.decode("", ""));
            ListFieldAppender.appendField(builder, primaryList, "", "");
            return builder.append(secondaryList).append(StringDecoder.decode("", "")).toString();
        }

        /**
         * Counts have no flag, so an unset count reaches build() as 0.
         */
        public MediationRequestConfigBuilder withPrimaryCount(int primaryCount)
        {
            this.primaryCount = primaryCount;
            return this;
        }

        public MediationRequestConfigBuilder withPrimaryText(String primaryText)
        {
            this.primaryText = primaryText;
            // The flag is raised even when null is passed, so an explicit null survives build()
            // and does not fall back to the default.
            primaryText2 = true;
            return this;
        }

        public MediationRequestConfigBuilder withPrimaryList(List<String> primaryList)
        {
            this.primaryList = primaryList;
            primaryList2 = true;
            return this;
        }

        public MediationRequestConfigBuilder withPayloadArray(JSONArray payloadArray)
        {
            this.payloadArray = payloadArray;
            payloadArray2 = true;
            return this;
        }

        public MediationRequestConfigBuilder withSecondaryCount(int secondaryCount)
        {
            this.secondaryCount = secondaryCount;
            return this;
        }

        public MediationRequestConfigBuilder withSecondaryText(String secondaryText)
        {
            this.secondaryText = secondaryText;
            secondaryText2 = true;
            return this;
        }

        public MediationRequestConfigBuilder withSecondaryList(List<String> secondaryList)
        {
            this.secondaryList = secondaryList;
            secondaryList2 = true;
            return this;


        }

        public MediationRequestConfigBuilder withTertiaryText(String tertiaryText)
        {
            this.tertiaryText = tertiaryText;
            tertiaryText2 = true;
            return this;
        }

        public MediationRequestConfigBuilder withQuaternaryText(String quaternaryText)
        {
            this.quaternaryText = quaternaryText;

            quaternaryText2 = true;
            return this;
        }

        /**
         * The label has no flag and no default, so it stays null unless it is set here.
         */
        public MediationRequestConfigBuilder withLabel(String label)
        {
            this.label = label;
            return this;
        }


        public MediationRequestConfigBuilder withExtra(String extra)
        {
            this.extra = extra;
            return this;
        }

        // Values that were never set fall back to the defaults.
        public a_2 build()
        {
            String text = primaryText;
            // Flags, not null checks, choose the fallback. For example, withPrimaryText(null)
            // keeps null, while never calling withPrimaryText gives the empty default.
            if(!primaryText2)
                text = com.applovin.impl.mediation.payload.MediationRequestConfig.defaultPrimaryText();
            String secondary = secondaryText;
            if(!secondaryText2)
                secondary = com.applovin.impl.mediation.payload.MediationRequestConfig.defaultSecondaryText();
            String tertiary = tertiaryText;
            if(!tertiaryText2)
                tertiary = com.applovin.impl.mediation.payload.MediationRequestConfig.defaultTertiaryText();
            String quaternary = quaternaryText;
            if(!quaternaryText2)
                quaternary = com.applovin.impl.mediation.payload.MediationRequestConfig.defaultQuaternaryText();
            JSONArray array = payloadArray;
            if(!payloadArray2)
                array = com.applovin.impl.mediation.payload.MediationRequestConfig.defaultPayloadArray();
            List firstList = primaryList;
            if(!primaryList2)
                firstList = com.applovin.impl.mediation.payload.MediationRequestConfig.defaultPrimaryList();
            List secondList = secondaryList;
            if(!secondaryList2)
                secondList = com.applovin.impl.mediation.payload.MediationRequestConfig.defaultSecondaryList();
            // The arguments are passed in this order: four texts, label, two counts, extra, array,
            // two lists.
            return new a_2(text, secondary, tertiary, quaternary, label, primaryCount, secondaryCount, extra, array, firstList, secondList);
        }

        /**
         * Each boolean marks whether the field declared right after it was set through its
         * with-method.
         */
        private boolean primaryText2;
        private String primaryText;
        private boolean secondaryText2;
        private String secondaryText;
        private boolean tertiaryText2;
        private String tertiaryText;
        private boolean quaternaryText2;
        private String quaternaryText;
        private String label;
        private int primaryCount;
        private int secondaryCount;
        private String extra;
        private boolean payloadArray2;
        private JSONArray payloadArray;
        private boolean primaryList2;
        private List<String> primaryList;
        private boolean secondaryList2;
        private List<String> secondaryList;



        public MediationRequestConfigBuilder(){

        }
    }
}
