/*
 * Comparison operators keyed by an integer type code, each carrying a display tip and its own
 * logic(max, min) check.
 */
package com.mimevio.seller.reconstract.common;

/***
 * @description 逻辑运算符
 */

public enum LogicSymbolEnum {
    /**
     * Ignores both arguments and accepts every pair, so it acts as no constraint.
     */
    UN_KNOW(0,"不限制"){
        @Override
        public boolean logic(double num1, double num2) {return true;}
    },
    GREATER(1,"大于"){
        @Override
        public boolean logic(double max, double min) {
            return max > min;
        }
    },
    LESS(2,"小于"){
        @Override
        public boolean logic(double max, double min) {
            return max < min;
        }
    },
    EQUAL(3,"等于"){
        @Override
        public boolean logic(double max, double min) {
            return max == min;
        }
    },
    GREATER_EQUAL(4,"大于等于"){
        @Override
        public boolean logic(double max, double min) {
            return max >= min;
        }
    },
    LESS_EQUAL(5,"小于等于"){
        @Override
        public boolean logic(double max, double min) {
            return max <= min;
        }
    };

    private int type;
    private String tip;
    LogicSymbolEnum(int type, String tip){
        this.type = type;
        this.tip = tip;
    }

    /**
     * Linear search over values(); a code with no match falls back to UN_KNOW, so the result is
     * never null and an unknown code applies no limit.
     */
    public static LogicSymbolEnum getSymbol(int type){
        for(LogicSymbolEnum lse : LogicSymbolEnum.values()){
            if (type == lse.type)
                return lse;
        }
        return LogicSymbolEnum.UN_KNOW;
    }

    public String getTip(){
        return tip;
    }


    /**
     * Compares the first argument against the second in the operator's direction, e.g.
     * GREATER.logic(3, 2) is true and LESS.logic(3, 2) is false.
     */
    public abstract boolean logic(double max, double min);
}
