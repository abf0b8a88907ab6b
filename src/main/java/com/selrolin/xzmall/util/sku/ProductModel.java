/*
 * Data model of a product's options. attributes lists the option groups, each with its members,
 * and productStocks maps a key to a BaseSkuModel. ItemClickListener reads and writes each member's
 * status and compares members with equals while recomputing availability.
 */
package com.selrolin.xzmall.util.sku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductModel {
    /**
     * Starts empty, never null; getAttributes returns this same list, not a copy.
     */
    private List<AttributesEntity> attributes = new ArrayList<>();
    /**
     * Starts empty; getProductStocks returns this same map, not a copy.
     */
    private Map<String, BaseSkuModel> productStocks = new HashMap<>();

    public Map<String, BaseSkuModel> getProductStocks() {
        return productStocks;
    }

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "ProductModel{" +
                "productStocks=" + productStocks +
                ", attributes=" + attributes +
                '}';
    }

    public static class AttributesEntity {
        private String name;
        private List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        public static class AttributeMembersEntity {

            private int attributeGroupId;
            private int attributeMemberId;
            private String name;
            // 状态  0.未选中 1.被选中  2 没有库存
            private int status;

            @Override
            public boolean equals(Object object){
                AttributeMembersEntity item;
                if (!(object instanceof AttributeMembersEntity)) {
                    return false;
                }else {
                    item = (AttributeMembersEntity) object;
                    return item.getName().equals(this.name) && item.getAttributeGroupId() == this.attributeGroupId && item.getAttributeMemberId() == this.attributeMemberId;
                }
            }


            /**
             * status starts at 0.
             */
            public AttributeMembersEntity(int attributeGroupId, int attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public int getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return "AttributeMembersEntity{" +
                        "attributeGroupId=" + attributeGroupId +
                        ", attributeMemberId=" + attributeMemberId +
                        ", name='" + name + '\'' +
                        ", status=" + status +
                        '}';
            }
        }
    }
}
