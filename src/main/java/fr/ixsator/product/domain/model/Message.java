/*
 * Enumerates schedule messages, each with an integer code and a blocking flag.
 */
package fr.ixsator.product.domain.model;

import java.io.Serializable;

public enum Message implements Serializable{

    LAST_SCHEDULE(0, false),
    PRELIMINARY_SCHEDULE(1, true),
    STAY_IN_VEHICLE(2, false),
    NON_ACCESSIBLE(3, true);

    private final int code;
    private final boolean blocking;

    Message(int code, boolean blocking) {

        this.code = code;
        this.blocking = blocking;

    }

    /**
     * Linear search by code. Any unknown code falls back to NON_ACCESSIBLE, which is blocking:
     * fromCode(7) returns NON_ACCESSIBLE.
     */
    public static Message fromCode(int code){

        Message message = NON_ACCESSIBLE;

        for (Message msg : Message.values()) {

            if(msg.code==code) {
                message = msg;
                break;
            }
        }

        return message;
    }

    public int getCode() {
        return code;
    }

    public boolean isBlocking() {
        return blocking;
    }
}
