/*
 * Turns an ExpressContext's render data into a laid-out node tree and hands it to the registered
 * RenderCallback. load parses either on the calling thread or on ThreadPools' fast pool, so
 * setCallback must be called before load. Parsing reads the template, config, size and replacement
 * JSON from the render data and builds the tree with NodeBuilder. It then attaches a label and
 * indexed text taken from an app-info object inside the config.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.render.ExpressContext;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode2;
import com.bytedance.sdk.component.adexpress.dynamic.render.RenderCallback;
import com.bytedance.sdk.component.thread2.ThreadPools;
import com.bytedance.sdk.component.utils.Logger2;

import org.json.JSONObject;

public class TemplateLoader implements ConsentSettings {
    private RenderCallback callback;

    /**
     * 设置回调
     */
    @Override
    public void setCallback(RenderCallback callback) {
        this.callback = callback;
    }

    /**
     * 加载布局
     */
    @Override
    public void load(ExpressContext context) {
        // A thread type of 1 parses synchronously. Any other value parses on a pool thread, and
        // the callback then runs on that thread.
        if (context.getThreadType() == 1) {
            Logger2.debug(ic.a_2.a("", ""), ic.a_2.a("", ""));
            parseTemplate(context);
        } else {
            ThreadPools.getFastPool().execute(new Runnable() {
                @Override
                public void run() {
                    Logger2.debug(ic.a_2.a("", ""), ic.a_2.a("", ""));
                    invokeParse(TemplateLoader.this, context);
                }
            });
        }
    }

    /**
     * Forwards the pool task to the private parseTemplate.
     */
    public static void invokeParse(TemplateLoader loader, ExpressContext context) {
        loader.parseTemplate(context);
    }

    private void parseTemplate(ExpressContext context) {
        try {
            JSONObject jsonObject = context.getRenderData();
            String templateUrl = jsonObject.optString(ic.a_2.a("", ""));
            JSONObject templateJson = new JSONObject(templateUrl);
            JSONObject mConfigData = jsonObject.optJSONObject(ic.a_2.a("", ""));
            JSONObject mDefaultData = jsonObject.optJSONObject(ic.a_2.a("", ""));
            JSONObject mReplaceInfo = new JSONObject(jsonObject.optString(ic.a_2.a("", "")));
            // 构造模板
            NodeBuilder creator = new NodeBuilder(templateJson, mConfigData, mDefaultData, mReplaceInfo);
            LayoutNode2 layoutNode = creator.build(context.getWidth(), context.getMaxWidth(),
                    mConfigData.optDouble(ic.a_2.a("", "")), mConfigData.optString(ic.a_2.a("", "")), context);

            // The label and indexed text are optional. Any failure here, including a null result
            // from build, is swallowed, and the callback still runs.
            try {
                JSONObject appInfo = new JSONObject(mConfigData.optString(ic.a_2.a("", "")));
                String logo = appInfo.optString(ic.a_2.a("", ""));
                layoutNode.setLabel(logo);
                layoutNode.parseIndexedText(appInfo.optJSONArray(ic.a_2.a("", "")));
            }catch (Throwable e){}

            callback.onLayoutReady(layoutNode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
