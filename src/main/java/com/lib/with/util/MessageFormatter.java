package com.lib.with.util;

import java.text.MessageFormat;
import java.util.ArrayList;

public class MessageFormatter {
    private static MessageFormatter instance;
    private MessageFormatter() {
    }

    private FormattedMessage create(String pattern, String value) {
        return new FormattedMessage(pattern, value);
    }
    public static FormattedMessage format(String pattern, String value) {
        if (instance == null) {
            instance = new MessageFormatter();
        }
        return instance.create(pattern, value);
    }


    public class FormattedMessage {
        String text;

        private FormattedMessage(String pattern, String value) {
            if (StringUtils.isEmpty(pattern) || StringUtils.isEmpty(value)) {
                text = pattern;
            } else {
                ArrayList<String> list = StringSplitter.ofNewline(value).toList();
                Object[] objects = new Object[list.size()];
                for (int i=0; i < list.size(); i++) {
                    objects[i] = list.get(i);
                }
                text = MessageFormat.format(pattern, objects);
            }
        }
        public String getText() {
            return text;
        }
    }
}
