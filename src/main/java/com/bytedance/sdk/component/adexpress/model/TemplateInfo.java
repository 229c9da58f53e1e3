/*
 * Holds a template's id, version, url, optional meta and resource list, and converts it to and
 * from JSON. Both directions depend on isValid: toJson returns null for an instance missing its
 * url, version or id, and fromJson returns null for such an instance. Meta params are kept as an
 * ordered list of string pairs in memory and as one JSON object when written out.
 */
package com.bytedance.sdk.component.adexpress.model;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模板信息数据模型
 */
public class TemplateInfo {
  private String templateId;
  private String version;
  private String url;
  private TemplateMeta meta;
  /**
   * Never null once read through getResources or set through setResources, since both replace null
   * with an empty list.
   */
  private List<ResourceFile> resources;

  public TemplateInfo() {}

  public String getTemplateId() {
    return templateId;
  }

  public String getVersion() {
    return version;
  }

  public String getUrl() {
    return url;
  }

  public TemplateMeta getMeta() {
    return meta;
  }

  public List<ResourceFile> getResources() {
    // Created lazily so callers can iterate without a null check. The returned list is the field
    // itself, so changing it changes this template.
    if (resources == null) {
      resources = new ArrayList<>();
    }
    return resources;
  }

  public String toJson() {
    // Invalid instances serialize to null.
    if (isValid()) {
      try {
        JSONObject mTemplateJson = new JSONObject();
        // putOpt skips null values, so an unset field is left out of the output.
        mTemplateJson.putOpt(decoder.StringDecoder.decode("", ""), getTemplateId());
        mTemplateJson.putOpt(decoder.StringDecoder.decode("", ""), getVersion());
        mTemplateJson.putOpt(decoder.StringDecoder.decode("", ""), getUrl());
        JSONArray resJson = new JSONArray();
        if (getResources() != null) {
          for (ResourceFile res : getResources()) {
            JSONObject resItem = new JSONObject();
            resItem.putOpt(decoder.StringDecoder.decode("", ""), res.getName());
            resItem.putOpt(decoder.StringDecoder.decode("", ""), res.getUrl());
            resItem.putOpt(decoder.StringDecoder.decode("", ""), res.getSize());
            resJson.put(resItem);
          }
        }
        // The resource array is always written, and it is empty when there are no resources.
        mTemplateJson.putOpt(decoder.StringDecoder.decode("", ""), resJson);

        TemplateMeta meta = getMeta();
        if (meta != null) {
          JSONObject metaJson = new JSONObject();
          // JSONObject.put with a null value removes the key instead of storing it, so a null
          // title or content is omitted.
          metaJson.put(decoder.StringDecoder.decode("", ""), TemplateMeta.titleOf(meta));
          metaJson.put(decoder.StringDecoder.decode("", ""), TemplateMeta.getContent(meta));

          // Params are written as one object, so a later pair with the same key overwrites an
          // earlier one. For example, (a,1) then (a,2) saves a:2.
          JSONObject paramsJson = new JSONObject();
          List<Pair<String, String>> params = meta.getParams();
          if (params != null) {
            for (Pair<String, String> param : params) {
              paramsJson.put(param.first, param.second);
            }
          }
          metaJson.put(decoder.StringDecoder.decode("", ""), paramsJson);
          mTemplateJson.putOpt(decoder.StringDecoder.decode("", ""), metaJson);
        }
        // Any JSON error inside the block makes the whole result null.
        return mTemplateJson.toString();
      } catch (Throwable e) {
        //Ignore
      }
    }
    return null;
  }

  public static TemplateInfo fromJsonString(String jsonString) {
    // Null input and unparsable text both give null, as does a parsed object that fails isValid.
    if (jsonString == null) return null;
    try {
      JSONObject jsonObject = new JSONObject(jsonString);
      return fromJson(jsonObject);
    } catch (Exception e) {
      return null;
    }
  }

  public void setTemplateId(String templateId) {
    this.templateId = templateId;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setMeta(TemplateMeta meta) {
    this.meta = meta;
  }

  public void setResources(List<ResourceFile> resources) {
    this.resources = resources == null ? new ArrayList<>() : resources;
  }

  public static TemplateInfo fromJson(JSONObject jsonObject) {
    if (jsonObject == null) return null;

    TemplateInfo info = new TemplateInfo();

    // optString returns an empty string for a missing key. An absent id, version or url therefore
    // makes the instance invalid, and the method returns null.
    info.setTemplateId(jsonObject.optString(decoder.StringDecoder.decode("", "")));
    info.setVersion(jsonObject.optString(decoder.StringDecoder.decode("", "")));
    info.setUrl(jsonObject.optString(decoder.StringDecoder.decode("", "")));
    JSONArray resJson = jsonObject.optJSONArray(decoder.StringDecoder.decode("", ""));
    List<ResourceFile> mRes = new ArrayList<>();
    if (resJson != null && resJson.length() > 0) {
      for (int i = 0; i < resJson.length(); i++) {
        JSONObject itemJson = resJson.optJSONObject(i);
        ResourceFile item = new ResourceFile();
        item.setName(itemJson.optString(decoder.StringDecoder.decode("", "")));
        item.setUrl(itemJson.optString(decoder.StringDecoder.decode("", "")));
        // optInt falls back to 0 when the size is missing or not a number.
        item.setSize(itemJson.optInt(decoder.StringDecoder.decode("", "")));
        mRes.add(item);
      }
    }
    // An empty list is stored when the array is absent or empty.
    info.setResources(mRes);

    // Meta is set only when its key holds an object. Otherwise getMeta stays null and toJson omits
    // it.
    if (jsonObject.has(decoder.StringDecoder.decode("", ""))) {
      JSONObject metaJson = jsonObject.optJSONObject(decoder.StringDecoder.decode("", ""));
      if (metaJson != null) {
        TemplateMeta meta = new TemplateMeta();
        meta.setTitle(metaJson.optString(decoder.StringDecoder.decode("", "")));
        meta.setContent(metaJson.optString(decoder.StringDecoder.decode("", "")));

        JSONObject paramsJson = metaJson.optJSONObject(decoder.StringDecoder.decode("", ""));
        if (paramsJson != null) {
          // Keys are taken in the order the JSONObject iterator yields them, and each value is
          // read as a string.
          Iterator<String> it = paramsJson.keys();
          List<Pair<String, String>> params = new ArrayList<>();
          while (it.hasNext()) {
            String key = it.next();
            String value = paramsJson.optString(key);
            params.add(new Pair<>(key, value));
          }
          meta.setParams(params);
        }
        info.setMeta(meta);
      }
    }
    return info.isValid() ? info : null;
  }

  /**
   * Title, meta and resources are not checked.
   */
  public boolean isValid() {
    return !TextUtils.isEmpty(getUrl())
            && !TextUtils.isEmpty(getVersion())
            && !TextUtils.isEmpty(getTemplateId());
  }

  /**
   * 模板元数据
   */
  public static class TemplateMeta {
    private String title;
    private String content;
    private List<Pair<String, String>> params;

    public TemplateMeta() {}

    public String getTitle() {
      return title;
    }

    /**
     * These static accessors read the fields directly, so a null argument throws
     * NullPointerException.
     */
    public static String titleOf(TemplateMeta info) {
      return info.title;
    }

    public static String getContent(TemplateMeta info) {
      return info.content;
    }

    /** The meta's content: the url of the zip that holds the template's resources. */
    public String getZipUrl() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public List<Pair<String, String>> getParams() {
      return params;
    }

    public void setParams(List<Pair<String, String>> params) {
      this.params = params;
    }
  }

  /**
   * 资源文件信息
   */
  public static class ResourceFile {
    private String name;
    private String url;
    private int size;

    public ResourceFile() {}

    public String getName() {
      return name;
    }

    public String getUrl() {
      return url;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof ResourceFile) {
        // A ResourceFile with a null name equals no ResourceFile, not even itself. Two with the
        // same non-null name are equal whatever their url or size. Any other argument falls back
        // to identity, which is false for them.
        return name != null && name.equals(((ResourceFile) obj).getName());
      }
      return super.equals(obj);
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setUrl(String url) {
      this.url = url;
    }

    public void setSize(int size) {
      this.size = size;
    }

    public int getSize() {
      return size;
    }
  }

}
