package com.zenviro.xingqiu.create.bean;

/**
 * EventBus event with a message that ends a running painting.
 */
public class CreateMessageBean {
    private String message;

    public CreateMessageBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
