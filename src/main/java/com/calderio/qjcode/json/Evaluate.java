/*
 * Plain holder of two int ids and two text values, each with a getter and setter.
 */
package com.calderio.qjcode.json;

public class Evaluate {

    /**
     * id and typeId are both ints, and each reads 0 when never set.
     */
    int id;
    int typeId;
    String evaluate;
    String evaluateContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

}
