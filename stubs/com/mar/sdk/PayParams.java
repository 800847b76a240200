// Stand-in for the MAR SDK: an order, of which pay reads the product id and price.
package com.mar.sdk;

public class PayParams {

    private String productId;
    private int price;

    public String getProductId() {
        return productId;
    }

    public int getPrice() {
        return price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
    }

    public void setProductDesc(String productDesc) {
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setServerId(String serverId) {
    }

    public void setServerName(String serverName) {
    }

    public void setRoleId(String roleId) {
    }

    public void setRoleName(String roleName) {
    }

    public void setExtension(String extension) {
    }
}
