package com.calderio.qjcode.base;

/**
 * Paged payload inside BaseModel.obj. Endpoints name the list differently (result, rows, results,
 * content) and the page count pageCount or totalPage; the ones a response omits stay null / 0.
 */
public class BasePageModel<T> {
    private T result;
    private T rows;
    private T results;
    private T content;
    private int pageCount;
    private int totalPage;

    public T getResult() {
        return result;
    }

    public T getRows() {
        return rows;
    }

    public T getResults() {
        return results;
    }

    public T getContent() {
        return content;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
