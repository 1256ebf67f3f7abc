/*
 * Holds a set of screening choices in three groups, age, people and scene, each kept as a display
 * string, an ID string and an int index, plus a sex string and an isfromIndex flag. The fields are
 * independent, so setting one member of a group does not update the others, and callers must keep
 * a group's string, ID and index consistent themselves.
 */
package com.app.gift.Entity;

public class ScreenInfo {
    private String sex;
    private String age;
    private String ageID;
    private int ageIndex;
    private String people;
    /**
     * The index paired with people and peopleID is named entityIndex, not peopleIndex, and its
     * accessors follow that name.
     */
    private int entityIndex;
    private String peopleID;
    private String scene;
    private String sceneID;
    private int sceneIndex;
    /**
     * Unset int fields read 0 and isfromIndex reads false, so index 0 cannot be told apart from a
     * choice that was never set.
     */
    private boolean isfromIndex;

    public String getAge() {
        return this.age;
    }

    public String getAgeID() {
        return this.ageID;
    }

    public int getAgeIndex() {
        return this.ageIndex;
    }

    public int getEntityIndex() {
        return this.entityIndex;
    }

    public String getPeople() {
        return this.people;
    }

    public String getPeopleID() {
        return this.peopleID;
    }

    public String getScene() {
        return this.scene;
    }

    public String getSceneID() {
        return this.sceneID;
    }

    public int getSceneIndex() {
        return this.sceneIndex;
    }

    public String getSex() {
        return this.sex;
    }

    /**
     * The boolean getter uses the is-prefix form, so it is called isfromIndex() rather than
     * getIsfromIndex().
     */
    public boolean isfromIndex() {
        return this.isfromIndex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgeID(String ageID) {
        this.ageID = ageID;
    }

    public void setAgeIndex(int ageIndex) {
        this.ageIndex = ageIndex;
    }

    public void setEntityIndex(int entityIndex) {
        this.entityIndex = entityIndex;
    }

    public void setIsfromIndex(boolean isfromIndex) {
        this.isfromIndex = isfromIndex;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public void setPeopleID(String peopleID) {
        this.peopleID = peopleID;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSceneID(String sceneID) {
        this.sceneID = sceneID;
    }

    public void setSceneIndex(int sceneIndex) {
        this.sceneIndex = sceneIndex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
