/*
 * Holds a response of code, msg and a data object carrying an expiry int, explanatory text, a
 * video and its text, and one tier object with its goods. There are only getters, so parsing fills
 * the fields by reflection, and Gson's annotation renames the one key that cannot be a Java field
 * name.
 */
package com.zenviro.xingqiu.chat.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VipDataBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int expire_at;
        private String explain;
        private String video;
        private String video_text;
        private ListBean list;

        public int getExpire_at() {
            return expire_at;
        }

        public String getExplain() {
            return explain;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_text() {
            return video_text;
        }

        public ListBean getList() {
            return list;
        }

        /**
         * Only the key "1" of the list object is read. Gson skips keys that have no matching
         * field, so any other entry in that object is dropped.
         */
        public static class ListBean {
            @SerializedName("1")
            private _$1Bean _$1;

            public _$1Bean get_$1() {
                return _$1;
            }

            /**
             * The entry behind key "1": an image, a status text, is_unlock as an int, and the
             * goods offered under it.
             */
            public static class _$1Bean {
                private String image;
                private String status_describe;
                private int is_unlock;
                private List<GoodsListBean> goods_list;

                public String getImage() {
                    return image;
                }

                public String getStatus_describe() {
                    return status_describe;
                }

                public int getIs_unlock() {
                    return is_unlock;
                }

                public List<GoodsListBean> getGoods_list() {
                    return goods_list;
                }

                /**
                 * One offer: goods_id and name, is_sale as an int, and both prices as strings.
                 * goods_id is also the name of the field that ChatRemoteApi.createOrder posts.
                 */
                public static class GoodsListBean {
                    private String goods_id;
                    private String name;
                    private int is_sale;
                    private String normal_price;
                    private String sale_price;

                    public String getGoods_id() {
                        return goods_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getIs_sale() {
                        return is_sale;
                    }

                    public String getNormal_price() {
                        return normal_price;
                    }

                    public String getSale_price() {
                        return sale_price;
                    }
                }
            }
        }
    }
}
