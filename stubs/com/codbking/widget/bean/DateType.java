// Stand-in for the codbking date picker's DateType (which fields the picker shows).
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMDHM
}
