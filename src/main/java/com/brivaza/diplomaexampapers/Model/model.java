package com.brivaza.diplomaexampapers.Model;

/** One exam paper entry, as stored under a semester's node in the database. */
public class model {

    private String name;

    public model() {
    }

    public String getName() {
        return name;
    }
}
