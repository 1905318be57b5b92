package com.torlanix.data.model.memberzone;

/**
 * Answer of the open-card, non-VIP open-card and birthday present status requests.
 */
public class PresentStatus {

    public String Message;
    public StatusData Data;

    public static class StatusData {
        public boolean EnablePresentBtn;
    }
}
