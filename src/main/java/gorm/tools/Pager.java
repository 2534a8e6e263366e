package gorm.tools;

import java.util.List;

/**
 * One page of a listing: the page number, the rows a page (max), the count of all records and the
 * rows of this page.
 */
public class Pager {
    private int page;
    private int max;
    private int recordCount;
    private List data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    /**
     * recordCount divided by max, rounded up: 0 with no records.
     */
    public int getPageCount() {
        // With 5 records and max 2: (5 + 2 - 1) / 2 = 3. max must be above 0, or the division
        // throws ArithmeticException.
        return (recordCount + max - 1) / max;
    }
}
