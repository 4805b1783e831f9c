/*
 * Defines the play-history entity that greenDAO maps onto one SQLite table through
 * BaseTextBeanDao. The DAO reads and writes every field through the getters, setters and full
 * constructor here.
 */
package com.lanrilia.hand_drawn_two.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One row of the play history (greenDAO entity, table BASE_TEXT_BEAN): the material's cover
 * (path), name (title), video URL (typeOne), scene (typeTwo) and when it was played (time, ms).
 */
@Entity
public class BaseTextBean {

    /**
     * Long rather than long, because a null id on insert lets SQLite assign the next row id.
     * BaseTextBeanDao.updateKeyAfterInsert then writes that id back through setId.
     */
    @Id
    private Long id;
    private String path;
    private String title;
    private String typeOne;
    private String typeTwo;
    /**
     * A primitive, so its column is NOT NULL and a value is always stored; a time that was never
     * set saves as 0.
     */
    private long time;

    /**
     * The argument order matches the column order that BaseTextBeanDao.readEntity passes, with id
     * first and time last.
     */
    public BaseTextBean(Long id, String path, String title, String typeOne, String typeTwo, long time) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.typeOne = typeOne;
        this.typeTwo = typeTwo;
        this.time = time;
    }

    public BaseTextBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeOne() {
        return this.typeOne;
    }

    public void setTypeOne(String typeOne) {
        this.typeOne = typeOne;
    }

    public String getTypeTwo() {
        return this.typeTwo;
    }

    public void setTypeTwo(String typeTwo) {
        this.typeTwo = typeTwo;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
