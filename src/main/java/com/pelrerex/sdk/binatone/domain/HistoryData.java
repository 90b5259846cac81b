/*
 * Groups one history record's analysis, detail and summary objects into a single bean, and callers
 * fill and read each part through its own accessor.
 */
package com.pelrerex.sdk.binatone.domain;

import bean.BaseBean;

public class HistoryData extends BaseBean{
    private static final long serialVersionUID = 1L;
    private Analysis analysis;
    private Detail detail;
    private Summary summary;
    
    
    public Analysis getAnalysis() {
        return analysis;
    }
    public Detail getDetail() {
        return detail;
    }
    public Summary getSummary() {
        return summary;
    }
    public void setAnalysis(Analysis analysis) {
        this.analysis = analysis;
    }
    public void setDetail(Detail detail) {
        this.detail = detail;
    }
    public void setSummary(Summary summary) {
        this.summary = summary;
    }
    @Override
    public String toString() {
        // Each part's own toString supplies its text, and a part that was never set prints as
        // null.
        return "HistoryData [analysis=" + analysis + ", detail=" + detail + ", summary=" + summary + "]";
    }  
    
}
