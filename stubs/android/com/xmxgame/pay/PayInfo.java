package com.xmxgame.pay;

import org.json.JSONObject;

/**
 * Stand-in for PayInfo of the TV payment SDK (com.xmxgame.pay), a billing service that no
 * registry here serves: the order the app asks for, and the order id the service gives it.
 */
public class PayInfo {
    private String name;
    private float price;
    private int quantity;
    private JSONObject customData;
    private String[] extras;
    String callbackOrderID;

    public void setCustomData(JSONObject customData) {
        this.customData = customData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setExtras(String payee, String note, String contact) {
        this.extras = new String[]{payee, note, contact};
    }

    public String getCallbackOrderID() {
        return callbackOrderID;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public JSONObject getCustomData() {
        return customData;
    }
}
