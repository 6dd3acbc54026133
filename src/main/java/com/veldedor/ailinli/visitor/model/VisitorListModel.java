/*
 * One visitor invitation as read from the server, with getters only. It is Serializable so that it
 * can be handed to VisitorMakeActivity through the "data" extra.
 */
package com.veldedor.ailinli.visitor.model;

import java.io.Serializable;

/**
 * A visitor invitation; status 1 not yet visited, 2 visited, 3 missed; validPeriod in
 * milliseconds.
 */
public class VisitorListModel implements Serializable {
    /**
     * The invitation id that VisitorMakeActivity puts into the QR code's visitorId parameter.
     */
    private long id;
    private String name;
    private String phone;
    private String num;
    private String communityName;
    private String visitReason;
    /**
     * A point in time, not a span: VisitorMakeActivity formats it as a date and time.
     */
    private long validPeriod;
    private int status;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getNum() {
        return num;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public long getValidPeriod() {
        return validPeriod;
    }

    public int getStatus() {
        return status;
    }
}
