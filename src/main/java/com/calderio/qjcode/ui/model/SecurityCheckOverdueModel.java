/*
 * Wraps a DataBean that holds a long scDate and an ScPlanBean carrying planYearMonth, so reaching
 * planYearMonth takes getData().getScPlan().getPlanYearMonth(). Either wrapper may be null when
 * unset, so each step needs a null check.
 */
package com.calderio.qjcode.ui.model;

public class SecurityCheckOverdueModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The class applies no unit or conversion to this long, which is 0 when never set.
         */
        private long scDate;
        private ScPlanBean scPlan;

        public long getScDate() {
            return scDate;
        }

        public void setScDate(long scDate) {
            this.scDate = scDate;
        }

        public ScPlanBean getScPlan() {
            return scPlan;
        }

        public void setScPlan(ScPlanBean scPlan) {
            this.scPlan = scPlan;
        }

        public static class ScPlanBean {

            private String planYearMonth;

            public String getPlanYearMonth() {
                return planYearMonth;
            }

            public void setPlanYearMonth(String planYearMonth) {
                this.planYearMonth = planYearMonth;
            }

        }
    }
}
