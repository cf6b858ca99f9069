// Stand-in for HMS SDK (com.huawei.hms.update.b.d, as the app's HMS update files name it): the update's
// filelist.xml: the first <file> element's <name>, <size>, <sha256> and <version>.
package com.huawei.hms.update.b;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

public class d {

    private String name;
    private int size;
    private String hash;
    private int version;

    public static d a(String xml) {
        d list = new d();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            String tag = null;
            boolean inFile = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("file".equals(tag)) inFile = true;
                } else if (event == XmlPullParser.END_TAG) {
                    if ("file".equals(parser.getName())) break;
                    tag = null;
                } else if (event == XmlPullParser.TEXT && inFile && tag != null) {
                    String text = parser.getText().trim();
                    if ("name".equals(tag)) list.name = text;
                    else if ("size".equals(tag)) list.size = Integer.parseInt(text);
                    else if ("sha256".equals(tag)) list.hash = text;
                    else if ("version".equals(tag)) list.version = Integer.parseInt(text);
                }
            }
        } catch (Exception e) {
            com.huawei.hms.a.a.a.c("OtaUpdate", "Bad filelist.xml: " + e.getMessage());
        }
        return list;
    }

    public String a() {
        return name;
    }

    public int b() {
        return size;
    }

    public String c() {
        return hash;
    }

    public int d() {
        return version;
    }
}
