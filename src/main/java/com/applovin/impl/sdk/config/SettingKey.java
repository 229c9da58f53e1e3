/*
 * Defines typed setting keys, each pairing a name with a non-null default whose runtime class
 * fixes the key's value type (Boolean, Float, Integer, Long or String). Static fields are
 * initialized in textual order, and most go through create, which checks the default's class,
 * rejects a repeated name and records the key in the shared KEYS registry that getAll exposes.
 * Code that reads a stored or received raw value turns it into the key's type with convert, which
 * coerces between numbers, strings and booleans, or with cast for a strict type check. Keys
 * compare by name through compareTo. SUPPORTED_TYPES and KEYS must be initialized before the first
 * create call, which is why they come first.
 */
package com.applovin.impl.sdk.config;

import android.net.Uri;

import app.core2.ParcelUtils;
import com.applovin.exoplayer2.callbacks.f1_2;
import com.applovin.impl.adview.AppLovinTouchToClickListener;
import com.applovin.impl.ad.n_2;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinAdSize;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Setting key and default value holder
 *
 * @param <T> Setting value type
 */
public class SettingKey<T> implements Comparable
{
    /**
     * create checks a default with List.contains on its exact runtime class, so subclasses and
     * other boxed types are refused: an int literal boxes to Integer and passes, while a Double
     * such as 1.5 or a Short fails. This field sits above every key field because static
     * initializers run in textual order; if it were moved below them, the first create call would
     * find it null and class initialization would fail with a NullPointerException.
     */
    private static final List<Class> SUPPORTED_TYPES = Arrays.asList( Boolean.class, Float.class, Integer.class, Long.class, String.class );
    /**
     * Registry of keys by name, filled as a side effect of each create call while the class
     * initializes and exposed through getAll. It must stay declared before the key fields for the
     * same textual-order reason as SUPPORTED_TYPES. Because it is keyed by name, two fields built
     * through create can never share a name.
     */
    private static final Map<String, SettingKey<?>> KEYS = CollectionUtils.map( 512 );

    /**
     * From here on, each create call both builds a key and registers it, so declaration order is
     * registration order. The declared generic type must agree with the boxed default: false boxes
     * to Boolean, 0L to Long, 1000 to Integer and 10.0f to Float. Each key's name is produced by
     * the decoder while the class initializes.
     */
    public static final SettingKey<Boolean> ae = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<String> af = create( StringTable.StringDecoder.decode( "", "" ), "" );
    public static final SettingKey<Boolean> ag = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<String> ah = create( StringTable.StringDecoder.decode( "", "" ), "" );
    public static final SettingKey<Long> ai = create( StringTable.StringDecoder.decode( "", "" ), 0L );
    public static final SettingKey<Boolean> aj = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<String> ak = create( StringTable.StringDecoder.decode( "", "" ), "" );
    public static final SettingKey<String> al = create( StringTable.StringDecoder.decode( "", "" ), "" );
    public static final SettingKey<String> am = create( StringTable.StringDecoder.decode( "", "" ), "" );
    public static final SettingKey<String> an = create( StringTable.StringDecoder.decode( "", "" ), "" );
    public static final SettingKey<Boolean> ao = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> ap = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> aq = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> ar = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Long> as = create( StringTable.StringDecoder.decode( "", "" ), 0L );
    /**
     * Integer defaults written as plain int literals box to Integer, which matches SUPPORTED_TYPES
     * exactly; writing 1000L here would make the default a Long and clash with the declared
     * SettingKey<Integer> type.
     */
    public static final SettingKey<Integer> at = create( StringTable.StringDecoder.decode( "", "" ), 1000 );
    public static final SettingKey<Integer> au = create( StringTable.StringDecoder.decode( "", "" ), 16 );
    public static final SettingKey<Boolean> av = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> aw = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Integer> ax = create( StringTable.StringDecoder.decode( "", "" ), 4 );
    public static final SettingKey<Boolean> ay = create( StringTable.StringDecoder.decode( "", "" ), false );
    /**
     * A negative default is accepted like any other value; create checks only the class, never the
     * range, so -1 is registered unchanged.
     */
    public static final SettingKey<Integer> az = create( StringTable.StringDecoder.decode( "", "" ), -1 );
    public static final SettingKey<Integer> aA = create( StringTable.StringDecoder.decode( "", "" ), -1 );
    public static final SettingKey<Boolean> aB = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> aC = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> aD = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> aE = create( StringTable.StringDecoder.decode( "", "" ), true );
    /**
     * Here both the name and the default come from the decoder, so the default is fixed at class
     * initialization. It must return a non-null String for create's null and type checks to pass.
     */
    public static final SettingKey<String> aF = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Boolean> aG = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<String> aH = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Boolean> aI = create( StringTable.StringDecoder.decode( "", "" ), false );
    /**
     * The L suffix matters: 450 without it would box to Integer and not fit the declared
     * SettingKey<Long>.
     */
    public static final SettingKey<Long> aJ = create( StringTable.StringDecoder.decode( "", "" ), 450L );
    public static final SettingKey<Boolean> aK = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> aL = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> aM = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> aN = create( StringTable.StringDecoder.decode( "", "" ), false );
    /**
     * Unlike the keys around it, this one does not come from create in this class; its default is
     * derived from the call on f1_2 with TimeUnit.MINUTES and 5. Only the declared
     * SettingKey<Long> type is fixed at this line, and convert relies on the runtime class of
     * whatever default that call supplies.
     */
    public static final SettingKey<Long> aO = f1_2.a( TimeUnit.MINUTES, 5L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Long> aP = f1_2.a( TimeUnit.MINUTES, 30L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Long> aQ = f1_2.a( TimeUnit.MINUTES, 5L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Long> aR = f1_2.a( TimeUnit.MINUTES, 5L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Long> aS = f1_2.a( TimeUnit.MINUTES, 10L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Long> aT = f1_2.a( TimeUnit.MINUTES, 5L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> aU = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> aV = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> aW = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> aX = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    /**
     * Same pattern with TimeUnit.SECONDS and 1 in place of minutes. The declared type is again
     * SettingKey<Long>, so callers should expect a Long value from this key.
     */
    public static final SettingKey<Long> aY = f1_2.a( TimeUnit.SECONDS, 1L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Integer> aZ = create( StringTable.StringDecoder.decode( "", "" ), 10 );
    /**
     * The default is the ordinal of ACTION_DOWN, an int that boxes to Integer. Reordering the
     * constants of ClickRecognitionState would silently change this number and how stored values
     * of this key map back to states. VIDEO_TOUCH_TO_CLICK further down uses the ordinal of
     * ACTION_UP in the same way.
     */
    public static final SettingKey<Integer> ba = create( StringTable.StringDecoder.decode( "", "" ), AppLovinTouchToClickListener.ClickRecognitionState.ACTION_DOWN.ordinal() );
    public static final SettingKey<Integer> bb = create( StringTable.StringDecoder.decode( "", "" ), 0 );
    public static final SettingKey<String> bc = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bd = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> be = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bf = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bg = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bh = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bi = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bj = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bk = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bl = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bm = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bn = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bo = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bp = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bq = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    /**
     * The default is a single String built by joining nine fully qualified class names with
     * decoded separators. For example, the names begin with "java.lang.String",
     * "java.lang.Integer" and "java.lang.Long", and later include "android.net.Uri",
     * "java.util.List" and "java.util.Map". The concatenation happens once, at class
     * initialization, and the result is a String, so it passes create's type check.
     */
    public static final SettingKey<String> br = create( StringTable.StringDecoder.decode( "", "" ),
                                                        String.class.getName() + StringTable.StringDecoder.decode( "", "" ) +
                                                                Integer.class.getName() + StringTable.StringDecoder.decode( "", "" ) +
                                                                Long.class.getName() + StringTable.StringDecoder.decode( "", "" ) +
                                                                Double.class.getName() + StringTable.StringDecoder.decode( "", "" ) +
                                                                Float.class.getName() + StringTable.StringDecoder.decode( "", "" ) +
                                                                Date.class.getName() + StringTable.StringDecoder.decode( "", "" ) +
                                                                Uri.class.getName() + StringTable.StringDecoder.decode( "", "" ) +
                                                                List.class.getName() + StringTable.StringDecoder.decode( "", "" ) +
                                                                Map.class.getName() );
    public static final SettingKey<Boolean> bs = create( StringTable.StringDecoder.decode( "", "" ), true );
    /**
     * Two keys can share a default value, such as 1024 here and on the next line, because create
     * checks duplicates only by name, never by value.
     */
    public static final SettingKey<Integer> bt = create( StringTable.StringDecoder.decode( "", "" ), 1024 );
    public static final SettingKey<Integer> bu = create( StringTable.StringDecoder.decode( "", "" ), 1024 );
    public static final SettingKey<Long> bv = f1_2.a( TimeUnit.MINUTES, 10L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Boolean> bw = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> bx = create( StringTable.StringDecoder.decode( "", "" ), false );
    /**
     * TimeUnit.DAYS.toSeconds(1) yields the long 86400, which boxes to Long. This is why this key
     * is a SettingKey<Long> and not an Integer key, even though the number would fit in an int.
     */
    public static final SettingKey<Long> by = create( StringTable.StringDecoder.decode( "", "" ), TimeUnit.DAYS.toSeconds( 1 ) );
    public static final SettingKey<Integer> bz = create( StringTable.StringDecoder.decode( "", "" ), -1 );
    public static final SettingKey<String> bA = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Boolean> bB = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> bC = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<String> bD = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bE = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Boolean> bF = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Integer> bG = create( StringTable.StringDecoder.decode( "", "" ), 255 );
    public static final SettingKey<Integer> bH = create( StringTable.StringDecoder.decode( "", "" ), 1 );
    public static final SettingKey<Integer> bI = create( StringTable.StringDecoder.decode( "", "" ), 1 );
    public static final SettingKey<Boolean> bJ = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<String> bK = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bL = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bM = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bN = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Boolean> bO = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<String> bP = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bQ = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bR = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> bS = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Integer> bT = create( StringTable.StringDecoder.decode( "", "" ), 0 );
    public static final SettingKey<Integer> bU = create( StringTable.StringDecoder.decode( "", "" ), 0 );
    public static final SettingKey<Boolean> bV = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Long> bW = f1_2.a( TimeUnit.SECONDS, 1L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Integer> bX = create( StringTable.StringDecoder.decode( "", "" ), 320 );
    /**
     * Several size defaults nearby are read from other classes during initialization: the banner
     * and leader heights from AppLovinAdSize, and the MREC width and height from MaxAdFormat.
     * Those classes are therefore initialized before this one finishes. The literal widths 320 and
     * 728 sit beside them as plain Integer defaults.
     */
    public static final SettingKey<Integer> bY = create( StringTable.StringDecoder.decode( "", "" ), AppLovinAdSize.BANNER.getHeight() );
    public static final SettingKey<Integer> bZ = create( StringTable.StringDecoder.decode( "", "" ), MaxAdFormat.MREC.getSize().getWidth() );
    public static final SettingKey<Integer> ca = create( StringTable.StringDecoder.decode( "", "" ), MaxAdFormat.MREC.getSize().getHeight() );
    public static final SettingKey<Integer> cb = create( StringTable.StringDecoder.decode( "", "" ), 728 );
    public static final SettingKey<Integer> cc = create( StringTable.StringDecoder.decode( "", "" ), AppLovinAdSize.LEADER.getHeight() );
    public static final SettingKey<Integer> cd = create( StringTable.StringDecoder.decode( "", "" ), 0 );
    public static final SettingKey<Integer> ce = create( StringTable.StringDecoder.decode( "", "" ), 0 );
    /**
     * The f suffix makes this a Float. A bare 10.0 would be a double, could not box to the
     * declared Float type, and would be refused by create's exact-class check in any case.
     */
    public static final SettingKey<Float> cf = create( StringTable.StringDecoder.decode( "", "" ), 10.0f );
    public static final SettingKey<Long> cg = f1_2.a( TimeUnit.SECONDS, 1L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Long> ch = create( StringTable.StringDecoder.decode( "", "" ), 100L );
    public static final SettingKey<Integer> ci = create( StringTable.StringDecoder.decode( "", "" ), 27 );
    public static final SettingKey<Integer> cj = create( StringTable.StringDecoder.decode( "", "" ), 10 );
    public static final SettingKey<Integer> ck = create( StringTable.StringDecoder.decode( "", "" ), 10 );
    public static final SettingKey<Boolean> cl = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Integer> cm = create( StringTable.StringDecoder.decode( "", "" ), 0 );
    public static final SettingKey<Boolean> cn = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<String> co = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> cp = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> cq = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Integer> cr = create( StringTable.StringDecoder.decode( "", "" ), 3 );
    public static final SettingKey<Integer> cs = create( StringTable.StringDecoder.decode( "", "" ), 8 );
    public static final SettingKey<Long> ct = f1_2.a( TimeUnit.SECONDS, 10L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Long> cu = f1_2.a( TimeUnit.MINUTES, 2L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Boolean> cv = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Integer> cw = create( StringTable.StringDecoder.decode( "", "" ), 4 );
    public static final SettingKey<Integer> cx = create( StringTable.StringDecoder.decode( "", "" ), 30 );
    public static final SettingKey<Integer> cy = create( StringTable.StringDecoder.decode( "", "" ), 8 );
    public static final SettingKey<Long> cz = create( StringTable.StringDecoder.decode( "", "" ), 200L );
    public static final SettingKey<Long> cA = create( StringTable.StringDecoder.decode( "", "" ), 999L );
    public static final SettingKey<Boolean> cB = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> cC = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> cD = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> cE = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> cF = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> cG = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> cH = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> cI = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Integer> cJ = create( StringTable.StringDecoder.decode( "", "" ), 32 );
    public static final SettingKey<Integer> cK = create( StringTable.StringDecoder.decode( "", "" ), 10 );
    public static final SettingKey<Integer> cL = create( StringTable.StringDecoder.decode( "", "" ), 85 );
    public static final SettingKey<Long> cM = create( StringTable.StringDecoder.decode( "", "" ), 25L );
    public static final SettingKey<Integer> cN = create( StringTable.StringDecoder.decode( "", "" ), 10000 );
    /**
     * Negative Integer default; like the other negatives, create registers it unchanged because it
     * checks only the class.
     */
    public static final SettingKey<Integer> cO = create( StringTable.StringDecoder.decode( "", "" ), -8 );
    public static final SettingKey<Integer> cP = create( StringTable.StringDecoder.decode( "", "" ), 50 );
    public static final SettingKey<Long> cQ = create( StringTable.StringDecoder.decode( "", "" ), 500L );
    public static final SettingKey<Boolean> cR = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> cS = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> cT = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> cU = create( StringTable.StringDecoder.decode( "", "" ), true );
    /**
     * TimeUnit.SECONDS.toMillis(10) returns the long 10000. The (int) cast narrows it so that it
     * boxes to Integer and matches SettingKey<Integer>; without the cast the default would be a
     * Long. The same cast appears on the other millisecond keys below, for example 7 seconds
     * giving 7000 and 30 seconds giving 30000.
     */
    public static final SettingKey<Integer> cV = create( StringTable.StringDecoder.decode( "", "" ), ( int ) TimeUnit.SECONDS.toMillis( 10 ) );
    public static final SettingKey<Integer> cW = create( StringTable.StringDecoder.decode( "", "" ), 4 );
    public static final SettingKey<Integer> cX = create( StringTable.StringDecoder.decode( "", "" ), 3 );
    public static final SettingKey<Boolean> cY = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Integer> cZ = create( StringTable.StringDecoder.decode( "", "" ), 100 );
    public static final SettingKey<Integer> da = create( StringTable.StringDecoder.decode( "", "" ), ( int ) TimeUnit.SECONDS.toMillis( 7 ) );
    public static final SettingKey<Boolean> db = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dc = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Integer> dd = create( StringTable.StringDecoder.decode( "", "" ), ( int ) TimeUnit.SECONDS.toMillis( 10 ) );
    public static final SettingKey<Integer> de = create( StringTable.StringDecoder.decode( "", "" ), ( int ) TimeUnit.SECONDS.toMillis( 30 ) );
    public static final SettingKey<Integer> df = create( StringTable.StringDecoder.decode( "", "" ), ( int ) TimeUnit.SECONDS.toMillis( 20 ) );
    public static final SettingKey<Boolean> dg = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Integer> dh = create( StringTable.StringDecoder.decode( "", "" ), ( int ) TimeUnit.SECONDS.toMillis( 30 ) );
    public static final SettingKey<Integer> di = create( StringTable.StringDecoder.decode( "", "" ), 1 );
    public static final SettingKey<Boolean> dj = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dk = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Integer> dl = create( StringTable.StringDecoder.decode( "", "" ), 1 );
    /**
     * 16000 is a plain Integer literal, while the neighbouring millisecond defaults are computed
     * from TimeUnit. Both forms end up as Integer defaults.
     */
    public static final SettingKey<Integer> dm = create( StringTable.StringDecoder.decode( "", "" ), 16000 );
    public static final SettingKey<Integer> dn = create( StringTable.StringDecoder.decode( "", "" ), ( int ) TimeUnit.SECONDS.toMillis( 10 ) ); // Millis
    public static final SettingKey<Integer> doKey = create( StringTable.StringDecoder.decode( "", "" ), 3 );
    public static final SettingKey<Boolean> dp = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dq = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Integer> dr = create( StringTable.StringDecoder.decode( "", "" ), ( int ) TimeUnit.SECONDS.toMillis( 2 ) ); // Millis
    public static final SettingKey<Integer> ds = create( StringTable.StringDecoder.decode( "", "" ), ( int ) TimeUnit.SECONDS.toMillis( 5 ) ); // Millis
    public static final SettingKey<Boolean> dt = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> du = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dv = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dw = create( StringTable.StringDecoder.decode( "", "" ), false );
    /**
     * This is another Long key built by the call on f1_2, here with TimeUnit.SECONDS and 10 rather
     * than a literal passed through create.
     */
    public static final SettingKey<Long> dx = f1_2.a( TimeUnit.SECONDS, 10L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Integer> dy = create( StringTable.StringDecoder.decode( "", "" ), 3 );
    public static final SettingKey<Long> dz = f1_2.a( TimeUnit.SECONDS, 2L, StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Integer> dA = create( StringTable.StringDecoder.decode( "", "" ), 60 );
    public static final SettingKey<Boolean> dB = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Long> dC = create( StringTable.StringDecoder.decode( "", "" ), 90L );
    public static final SettingKey<Long> dD = create( StringTable.StringDecoder.decode( "", "" ), 90L );
    public static final SettingKey<Boolean> dE = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dF = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> dG = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> dH = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> dI = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> dJ = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> dK = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> dL = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> dM = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> dN = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dO = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> dP = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> dQ = create( StringTable.StringDecoder.decode( "", "" ), true );
    /**
     * The default is the empty literal, not a decoded string. It is still non-null, so create
     * accepts it.
     */
    public static final SettingKey<String> dR = create( StringTable.StringDecoder.decode( "", "" ), "" );
    public static final SettingKey<Boolean> dS = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dT = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dU = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dV = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dW = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dX = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dY = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> dZ = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> ea = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> eb = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> ec = create( StringTable.StringDecoder.decode( "", "" ), false );
    /**
     * The int 10 is promoted to float before the division by 1.5f, giving about 6.6666665f. This
     * is a Float and passes SUPPORTED_TYPES; dividing by 1.5 without the f would produce a double
     * and would not fit Float.
     */
    public static final SettingKey<Float> ed = create( StringTable.StringDecoder.decode( "", "" ), ( 10 / 1.5f ) );
    public static final SettingKey<Boolean> ee = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> ef = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eg = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eh = create( StringTable.StringDecoder.decode( "", "" ), false );
    /**
     * A fractional Float default; convert turns a received Number for this key into a Float with
     * floatValue.
     */
    public static final SettingKey<Float> ei = create( StringTable.StringDecoder.decode( "", "" ), 0.75f );
    public static final SettingKey<Integer> ej = create( StringTable.StringDecoder.decode( "", "" ), 250 );
    public static final SettingKey<Boolean> ek = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> el = create( StringTable.StringDecoder.decode( "", "" ), false );
    /**
     * -1L is a Long default. A received String such as "-1" is turned into it by convert through
     * Long.valueOf.
     */
    public static final SettingKey<Long> em = create( StringTable.StringDecoder.decode( "", "" ), -1L );
    public static final SettingKey<Integer> en = create( StringTable.StringDecoder.decode( "", "" ), 1500 );
    public static final SettingKey<Boolean> eo = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Long> ep = create( StringTable.StringDecoder.decode( "", "" ), 10L );
    public static final SettingKey<Integer> eq = create( StringTable.StringDecoder.decode( "", "" ), 2 );
    public static final SettingKey<Boolean> er = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> es = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Integer> et = create( StringTable.StringDecoder.decode( "", "" ), ( int ) TimeUnit.SECONDS.toMillis( 30 ) ); // Millis
    public static final SettingKey<Integer> eu = create( StringTable.StringDecoder.decode( "", "" ), 1 );
    public static final SettingKey<Integer> ev = create( StringTable.StringDecoder.decode( "", "" ), 500 );
    public static final SettingKey<Boolean> ew = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<String> ex = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> ey = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    /**
     * 640000 is well within int range, so it boxes to Integer without any narrowing.
     */
    public static final SettingKey<Integer> ez = create( StringTable.StringDecoder.decode( "", "" ), 640000 );
    public static final SettingKey<Integer> eA = create( StringTable.StringDecoder.decode( "", "" ), 5 );
    public static final SettingKey<String> eB = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> eC = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<Boolean> eD = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Integer> eE = create( StringTable.StringDecoder.decode( "", "" ), n_2.a_2.c.ordinal() );
    public static final SettingKey<Integer> eF = create( StringTable.StringDecoder.decode( "", "" ), 1 );
    public static final SettingKey<Integer> eG = create( StringTable.StringDecoder.decode( "", "" ), ( int ) TimeUnit.SECONDS.toMillis( 30 ) ); // Millis
    public static final SettingKey<Integer> eH = create( StringTable.StringDecoder.decode( "", "" ), 24 );
    public static final SettingKey<Integer> eI = create( StringTable.StringDecoder.decode( "", "" ), 12 );
    public static final SettingKey<Boolean> eJ = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> eK = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Long> eL = create( StringTable.StringDecoder.decode( "", "" ), 0L );
    public static final SettingKey<Long> eM = create( StringTable.StringDecoder.decode( "", "" ), 0L );
    public static final SettingKey<Integer> eN = create( StringTable.StringDecoder.decode( "", "" ), 0 );
    public static final SettingKey<Boolean> eO = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eP = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eQ = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eR = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eS = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eT = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eU = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eV = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eW = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eX = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eY = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> eZ = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> fa = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> fb = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> fc = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> fd = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> fe = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> ff = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> fg = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> fh = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> fi = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> fj = create( StringTable.StringDecoder.decode( "", "" ), false );
    /**
     * Long defaults in the thousands, such as 4000L and 3000L, need the L suffix. Without it they
     * would box to Integer and clash with the declared SettingKey<Long>.
     */
    public static final SettingKey<Long> fk = create( StringTable.StringDecoder.decode( "", "" ), 4000L );
    public static final SettingKey<Long> fl = create( StringTable.StringDecoder.decode( "", "" ), 3000L );
    public static final SettingKey<Long> fm = create( StringTable.StringDecoder.decode( "", "" ), 3000L );
    public static final SettingKey<Boolean> fn = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> fo = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> fp = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> fq = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Long> fr = create( StringTable.StringDecoder.decode( "", "" ), 1000L );
    public static final SettingKey<Long> fs = create( StringTable.StringDecoder.decode( "", "" ), 4000L );
    public static final SettingKey<Integer> ft = create( StringTable.StringDecoder.decode( "", "" ), 10 );
    public static final SettingKey<Boolean> fu = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Boolean> fv = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> fw = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> fx = create( StringTable.StringDecoder.decode( "", "" ), true );
    public static final SettingKey<Boolean> fy = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<Integer> fz = create( StringTable.StringDecoder.decode( "", "" ), 10 );
    public static final SettingKey<Boolean> fA = create( StringTable.StringDecoder.decode( "", "" ), false );
    public static final SettingKey<String> fB = create( StringTable.StringDecoder.decode( "", "" ), StringTable.StringDecoder.decode( "", "" ) );
    public static final SettingKey<String> fC = create( StringTable.StringDecoder.decode( "", "" ), "" );
    public static final SettingKey<Boolean> fD = create( StringTable.StringDecoder.decode( "", "" ), true );
    /**
     * From here the names are plain literals instead of decoded strings. They go into the same
     * KEYS registry, so if any of them matched a decoded name used above, create would throw while
     * the class initializes. These two Long keys both start at 0L.
     */
    public static final SettingKey<Long> resetKey = create( "settings_reset_millis", 0L );
    public static final SettingKey<Long> timestampKey = create( "settings_received_at_millis", 0L );
    /**
     * Boolean keys with literal names. When a value read for one of them is not a Boolean, convert
     * turns it into a String and parses that string, so only text equal to "true", ignoring case,
     * yields true.
     */
    public static final SettingKey<Boolean> arrayMapKey = create( "use_array_map", false );
    public static final SettingKey<Boolean> commitPreferencesSynchronously = create( "commit_preferences_synchronously", false );
    public static final SettingKey<Boolean> verboseLoggingKey = create( "verbose_logging", false );
    /**
     * 1920 is stored as an Integer. convert accepts a received Long or Double for this key and
     * narrows it with intValue.
     */
    public static final SettingKey<Integer> MAX_VIDEO_DIMENSION = create( "max_video_dimension", 1920 );
    public static final SettingKey<Boolean> SKIP_RETRY_DELAY_ON_SUCCESS = create( "skip_retry_delay_on_success", false );
    public static final SettingKey<Integer> POSTBACK_REQUEST_TYPE = create( "postback_request_type", 0 );
    public static final SettingKey<Boolean> SUBMIT_EVENT_COUNTS = create( "submit_event_counts", true );
    public static final SettingKey<Boolean> CONFIG_FETCH_ENCODING_ENABLED = create( "config_fetch_encoding_enabled", false );
    /**
     * This Integer default of 3 is a plain count literal. convert parses a received String such as
     * "5" with Integer.valueOf, and a string that is not an integer makes it throw
     * NumberFormatException.
     */
    public static final SettingKey<Integer> CONFIG_FETCH_RETRY_COUNT = create( "config_fetch_retry_count", 3 );
    /**
     * The two URL keys, like the assigned id and token keys below, default to the empty literal.
     * convert passes a received String through unchanged and turns any other value into a String
     * with String.valueOf.
     */
    public static final SettingKey<String> CONFIG_FETCH_URL = create( "config_fetch_url", "" );
    public static final SettingKey<String> CONFIG_FETCH_BACKUP_URL = create( "config_fetch_backup_url", "" );
    public static final SettingKey<String> ASSIGNED_ID = create( "assigned_id", "" );
    public static final SettingKey<String> ASSIGNED_TOKEN = create( "assigned_token", "" );
    /**
     * 0L keeps this key a Long. A received Integer 7 becomes Long 7 through longValue in convert.
     */
    public static final SettingKey<Long> ASSIGNED_NUMERIC_ID = create( "assigned_numeric_id", 0L );
    public static final SettingKey<Boolean> sendUserId = create( "send_user_id", true );
    public static final SettingKey<Boolean> hideDeviceId = create( "hide_device_id", false );
    /**
     * 30 seconds becomes 30000 milliseconds, narrowed to int so that the key's type is Integer.
     */
    public static final SettingKey<Integer> AD_REQUEST_TIMEOUT_MILLIS = create( "ad_request_timeout_millis", ( int ) TimeUnit.SECONDS.toMillis( 30 ) );
    public static final SettingKey<Integer> AD_REQUEST_RETRY_COUNT = create( "ad_request_retry_count", 1 );
    public static final SettingKey<Boolean> PRIORITIZE_AD_TYPE = create( "prioritize_ad_type", false );
    public static final SettingKey<Integer> AD_REQUEST_WINDOW_MINUTES = create( "ad_request_window_minutes", 60 );
    public static final SettingKey<Boolean> CHECK_VPN_ON_AD_REQUEST = create( "check_vpn_on_ad_request", false );
    public static final SettingKey<Boolean> AD_REQUEST_PARAMS_IN_POST_BODY = create( "ad_request_params_in_post_body", false );
    public static final SettingKey<Boolean> EXCLUDE_ADVERTISING_ID_FROM_QUERY = create( "exclude_advertising_id_from_query", false );
    public static final SettingKey<Boolean> AD_REQUEST_ENCODE_PARAMETERS = create( "ad_request_encode_parameters", false );
    public static final SettingKey<Boolean> AD_REQUEST_RETRY_ON_NO_CONNECTION = create( "ad_request_retry_on_no_connection", false );
    public static final SettingKey<Boolean> GZIP_AD_REQUEST_BODY = create( "gzip_ad_request_body", false );
    public static final SettingKey<String> AD_REQUEST_PRIMARY_ENDPOINT = create( "ad_request_primary_endpoint", "" );
    public static final SettingKey<String> AD_REQUEST_FALLBACK_ENDPOINT = create( "ad_request_fallback_endpoint", "" );
    public static final SettingKey<Boolean> LOG_VPN_CONNECTION = create( "log_vpn_connection", false );
    public static final SettingKey<Boolean> OMIT_USER_ID_HEADER = create( "omit_user_id_header", false );
    public static final SettingKey<Integer> AD_REQUEST_RETRY_ATTEMPTS = create( "mediation_ad_request_retry_attempts", 1 );
    public static final SettingKey<Integer> COUNTER_WINDOW_MINUTES = create( "counter_window_minutes", 60 );
    public static final SettingKey<Boolean> CACHE_HTML_RESOURCES = create( "cache_html_resources", true );
    /**
     * The default holds seven characters: apostrophe, closing parenthesis, less-than,
     * greater-than, space, tab and newline. The escapes \t and \n are resolved by the compiler, so
     * the stored value contains the actual tab and newline characters.
     */
    public static final SettingKey<String> HTML_RESOURCE_DELIMITERS = create( "html_resource_delimiters", "')<> \t\n" );
    public static final SettingKey<Boolean> USE_PARSED_FILE_NAME = create( "use_parsed_cache_file_name", false );
    /**
     * 255 is an Integer default; a Long received for this key is narrowed by intValue in convert.
     */
    public static final SettingKey<Integer> MAX_CACHED_FILE_NAME_LENGTH = create( "max_cached_file_name_length", 255 );
    /**
     * The default is the ordinal of ACTION_UP, stored as an int. Reordering ClickRecognitionState
     * would change what this default and any stored value for this key refer to.
     */
    public static final SettingKey<Integer> VIDEO_TOUCH_TO_CLICK = create( "video_touch_to_click_state", AppLovinTouchToClickListener.ClickRecognitionState.ACTION_UP.ordinal() );
    public static final SettingKey<Integer> SPINNER_SIZE = create( "video_spinner_size_dp", 30 );
    /**
     * 100L is a Long default. A received Integer 100 would be widened to Long by convert.
     */
    public static final SettingKey<Long> PROGRESS_BAR_UPDATE_INTERVAL = create( "progress_bar_update_interval_millis", 100L );
    public static final SettingKey<Boolean> MUTE_BUTTON_ENABLED = create( "mute_button_enabled", true );
    public static final SettingKey<Boolean> MUTE_BUTTON_CONDITIONAL = create( "mute_button_conditional", false );
    public static final SettingKey<Boolean> MUTE_BUTTON_WHEN_UNMUTED = create( "mute_button_when_unmuted", true );
    public static final SettingKey<Boolean> HANDLE_VIDEO_LOAD_ERRORS = create( "handle_video_load_errors", true );

    /**
     * The name this key is registered under in KEYS and compared by in compareTo. The constructor
     * guarantees it is non-null.
     */
    private final String key;
    /**
     * The non-null default. Its runtime class also acts as the type witness for convert and cast,
     * since the generic T is erased at run time.
     */
    private final T       defaultValue;

    /**
     * Generate a key with a given name and default value.
     *
     * @param name    Name of the key
     * @param defValue Default value of the key
     * @param <T>     Key value type
     *
     * @return New instance of the key
     */
    public static <T> SettingKey<T> create(String name, T defValue)
    {
        // The null check comes first so that the getClass call on the next check can never throw a
        // NullPointerException. For example, create("x", null) fails here with
        // IllegalArgumentException.
        if ( defValue == null )
        {
            throw new IllegalArgumentException( StringTable.StringDecoder.decode( "", "" ) );
        }

        // The match is on the exact runtime class. For example, create("x", 1.5) boxes to Double
        // and is refused, and the message ends with the class, shown as "class java.lang.Double".
        if ( !SUPPORTED_TYPES.contains( defValue.getClass() ) )
        {
            throw new IllegalArgumentException( StringTable.StringDecoder.decode( "", "" ) + defValue.getClass() );
        }

        // The key is built before the duplicate check. The constructor therefore rejects a null
        // name with IllegalArgumentException before containsKey is ever asked about null.
        final SettingKey<T> key = new SettingKey<>( name, defValue );
        // A second create with an existing name throws. Since create runs inside this class's
        // static initializer, such an exception surfaces as ExceptionInInitializerError, and later
        // uses of the class then fail with NoClassDefFoundError.
        if ( KEYS.containsKey( name ) )
        {
            // The rejected name is passed into the message builder along with a fresh
            // StringBuilder.
            throw new IllegalArgumentException( ParcelUtils.appendParts("","",new StringBuilder(),name));
        }

        // The key is registered only after every check has passed, so a call that fails leaves
        // KEYS unchanged.
        KEYS.put( name, key );

        // The same instance that was stored in KEYS is returned, so the static field and the
        // registry entry refer to one object.
        return key;
    }

    /**
     * @return Synchronized view of all registered keys.
     */
    public static Collection<SettingKey<?>> getAll()
    {
        // Map.values() is a view backed by the map, so keys registered later also appear in the
        // returned collection. Each call creates a new wrapper, which is its own lock; code that
        // iterates it must synchronize on the collection it got back, as the Collections wrappers
        // require.
        return Collections.synchronizedCollection( KEYS.values() );
    }

    /**
     * This constructor is public and repeats create's null checks, but it neither checks
     * SUPPORTED_TYPES nor registers the key in KEYS. Only keys made through create appear in
     * getAll.
     */
    public SettingKey(final String key, final T defaultValue)
    {
        // A null name is refused with IllegalArgumentException. This also keeps getKey and
        // compareTo from ever working with a null name.
        if ( key == null )
        {
            throw new IllegalArgumentException( StringTable.StringDecoder.decode( "", "" ) );
        }

        // Rejecting a null default here protects convert and cast, which call getClass and
        // instanceof on it and depend on it being non-null.
        if ( defaultValue == null )
        {
            throw new IllegalArgumentException( StringTable.StringDecoder.decode( "", "" ) );
        }

        // Both fields are final and set only here, so a key's name and default never change after
        // construction.
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * @param value Object representing a setting {@code T}
     *
     * @return Cast {@code Object} to a setting key value type {@code T}.
     */
    /**
     * @param value A stored or received value of this key, possibly of another numeric or string form
     *
     * @return The value as this key's type {@code T}.
     */
    public T convert(final Object value)
    {
        // The default is read only for its runtime type, to choose a branch below; its value is
        // never returned by this method.
        final Object defaultValue = this.defaultValue;
        // For a Boolean key, any value that is not already a Boolean is turned into text and
        // parsed. For example, "TRUE" gives true, while the Integer 1 becomes "1" and gives false,
        // and null becomes "null" and also gives false.
        if ( defaultValue instanceof Boolean && !( value instanceof Boolean ) )
        {
            return (T) Boolean.valueOf( String.valueOf( value ) );
        }
        // Numeric values are re-boxed into the key's own type, even when they already have it. For
        // example, on an Integer key a Long 5000000000 becomes 705032704, because intValue keeps
        // only the low 32 bits, and on a Float key a Double 0.1 is rounded to the nearest float.
        if ( defaultValue instanceof Number && value instanceof Number )
        {
            final Number number = (Number) value;
            // The order of these three tests does not matter, because a default has exactly one of
            // these classes. A default of any other Number class, which only the public
            // constructor allows, falls through to the string branch and then to cast.
            if ( defaultValue instanceof Integer ) return (T) Integer.valueOf( number.intValue() );
            if ( defaultValue instanceof Long ) return (T) Long.valueOf( number.longValue() );
            if ( defaultValue instanceof Float ) return (T) Float.valueOf( number.floatValue() );
        }
        // Strings are parsed into the key's numeric type. For example, "12" gives Integer 12 and
        // "1.5" gives Float 1.5, while "1.5" on an Integer or Long key, or "abc" on any of these
        // keys, throws NumberFormatException from valueOf.
        if ( defaultValue instanceof Number && value instanceof String )
        {
            final String text = (String) value;
            if ( defaultValue instanceof Integer ) return (T) Integer.valueOf( text );
            if ( defaultValue instanceof Long ) return (T) Long.valueOf( text );
            if ( defaultValue instanceof Float ) return (T) Float.valueOf( text );
        }
        // For a String key, any other value is turned into text with String.valueOf. For example,
        // Integer 42 gives "42", Boolean false gives "false" and null gives "null".
        if ( defaultValue instanceof String && !( value instanceof String ) )
        {
            return (T) String.valueOf( value );
        }
        // Everything not handled above reaches a strict cast: a Boolean value for a Boolean key, a
        // String value for a String key, or a mismatch such as a Boolean given to a numeric key. A
        // null value reaches this point only for a numeric key.
        return cast( value );
    }

    /**
     * A strict check with no conversion: it succeeds only when the value is an instance of the
     * default's runtime class, and convert uses it as its last step.
     */
    public T cast(final Object value)
    {
        // Class.cast returns null unchanged and throws ClassCastException for any other mismatch.
        // For example, an Integer passed to a Long key throws here, whereas convert would widen
        // it.
        return (T) this.defaultValue.getClass().cast( value );
    }

    /**
     * @return The name of this key
     */
    public String getKey()
    {
        // This is the name given to create or the constructor, and it is the registry key in KEYS.
        return key;
    }

    /**
     * @return The default value of this key
     */
    public T getDefaultValue()
    {
        // The same instance passed at construction is returned, so for the boxed immutable types
        // allowed here it can be shared freely.
        return defaultValue;
    }

    /**
     * The raw Comparable lets a key be compared with any object, but only another SettingKey gives
     * a meaningful order.
     */
    @Override
    public int compareTo(final Object another)
    {
        // Keys are ordered by the natural String order of their names. For example,
        // "ad_request_retry_count" sorts before "ad_request_timeout_millis" because 'r' comes
        // before 't'.
        if ( another instanceof SettingKey )
        {
            // The other key's generic type is ignored; only its name takes part in the comparison.
            final String otherKey = ( (SettingKey<?>) another ).getKey();
            return key.compareTo( otherKey );
        }

        // Any object that is not a SettingKey, including null, compares as equal to this key, and
        // no exception is thrown.
        return 0;
    }
}
