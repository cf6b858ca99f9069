/*
 * Holds a delivery address and a list of trace points, each with a station description and a time
 * string.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 物流轨迹
 */
public class LogisticsData {

    private String address;
    private List<TracesBean> traces;

    public String getAddress() {
        return address;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public static class TracesBean {

        private String acceptStation;
        /**
         * acceptTime is a String, so ordering the traces by time needs parsing.
         */
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
