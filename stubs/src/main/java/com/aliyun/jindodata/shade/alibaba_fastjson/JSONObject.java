package com.aliyun.jindodata.shade.alibaba_fastjson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in replacement for the JSONObject class of the maker's JSON library (fastjson), which
 * is not used: a JSON object built with put and printed by toString, handing on to gson. Only
 * the members the project calls are here.
 */
public class JSONObject {
  private static final Gson GSON = new Gson();

  private final JsonObject json = new JsonObject();

  /**
   * Sets key to value: a nested JSONObject stays an object, anything else is converted as gson
   * converts it (a String to a JSON string). A null value leaves the key out, as the original
   * prints it.
   */
  public void put(String key, Object value) {
    if (value == null) {
      json.remove(key);
      return;
    }
    JsonElement element = value instanceof JSONObject ? ((JSONObject) value).json : GSON.toJsonTree(value);
    json.add(key, element);
  }

  /**
   * Compact JSON text, e.g. {"ruleName":"r","title":"t"}.
   */
  @Override
  public String toString() {
    return json.toString();
  }
}
