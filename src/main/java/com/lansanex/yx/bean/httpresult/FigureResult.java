/*
 * Result whose data list holds entries with two String fields, isfigure and figure, each with a
 * plain getter and setter; figure is declared after its accessors, which Java permits.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

public class FigureResult extends BaseResult {


    public List<Data> data;

    public class Data {
        private String isfigure;

        public String getIsfigure() {
            return isfigure;
        }

        public void setIsfigure(String isfigure) {
            this.isfigure = isfigure;
        }

        public String getFigure() {
            return figure;
        }

        public void setFigure(String figure) {
            this.figure = figure;
        }

        private String figure;
    }
}
