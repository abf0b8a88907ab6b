/*
 * Holds the parsed cart list, nested as data, then page, then the result lines, each with its
 * quantity, two flags and its commodity. Only num, check and update have setters, so these three
 * fields of each ResultBean are the line state the cart can change after loading. Ids and
 * commodity data stay as parsed.
 */
package com.selrolin.xzmall.ui.car.model;

import java.util.List;

/**
 * The cart of the asset car.json.
 */
public class CarListDto {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {
            /**
             * Tells whether a further page exists. Its getter is isIsHasNext because the field
             * name already starts with "is".
             */
            private boolean isHasNext;
            private List<ResultBean> result;

            public boolean isIsHasNext() {
                return isHasNext;
            }

            public List<ResultBean> getResult() {
                return result;
            }

            public static class ResultBean {
                private int id;
                /**
                 * The line's quantity, which setNum changes in place, unlike the id and commodity,
                 * which have no setters.
                 */
                private int num;
                /**
                 * check and update are the two flags a caller can flip on each line; both start
                 * false unless the parsed data sets them.
                 */
                private boolean check;
                private boolean update;
                private CommodityBean commodity;

                public int getId() {
                    return id;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public boolean isUpdate() {
                    return update;
                }

                public void setUpdate(boolean update) {
                    this.update = update;
                }

                public CommodityBean getCommodity() {
                    return commodity;
                }

                public static class CommodityBean {
                    private int id;
                    private String name;
                    /**
                     * Because price is a double, totals built from price times num carry binary
                     * rounding; for example, 0.1 * 3 gives 0.30000000000000004.
                     */
                    private double price;
                    private int stock;
                    /**
                     * A single String rather than a list, kept exactly as it arrives in the data.
                     */
                    private String images;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public int getStock() {
                        return stock;
                    }

                    public String getImages() {
                        return images;
                    }
                }
            }
        }
    }
}
