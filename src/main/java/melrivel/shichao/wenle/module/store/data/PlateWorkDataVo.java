/*
 * Status fields plus one data object that wraps the list of works. Each work has an id, its store
 * id as text, content, an imgs text and a list of full pictures with url, width and height. Every
 * getter returns the stored value unchanged, so missing lists stay null.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

/**
 * POST v1/plate/plateWorkData 的回答: 某一板块的作品
 */
public class PlateWorkDataVo {

    public String code;
    public String message;
    public boolean success;
    public PlateWork data;

    public PlateWork getData() {
        return data;
    }

    public static class PlateWork {

        /**
         * Getting the works takes two steps: getData() first, then getWorkList(); either can be
         * null.
         */
        public List<WorkListBean> workList;

        public List<WorkListBean> getWorkList() {
            return workList;
        }

        public static class WorkListBean {

            public int id;
            /**
             * The store id is text here, while the work id is an int.
             */
            public String storeId;
            public String content;
            public String imgs;
            /**
             * Kept apart from imgs; each entry also carries the picture's size.
             */
            public List<FullImgsBean> fullImgs;

            public int getId() {
                return id;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getContent() {
                return content;
            }

            public String getImgs() {
                return imgs;
            }

            public List<FullImgsBean> getFullImgs() {
                return fullImgs;
            }

            public static class FullImgsBean {

                public String url;
                /**
                 * Width and height stay 0 when the reply gives none.
                 */
                public int width;
                public int height;

                public String getUrl() {
                    return url;
                }

                public int getWidth() {
                    return width;
                }

                public int getHeight() {
                    return height;
                }
            }
        }
    }
}
