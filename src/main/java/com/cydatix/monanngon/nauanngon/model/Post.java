/*
 * Models a recipe post that serves both as the JSON shape of backend responses and as the Room
 * entity behind the Post table; Favorite and Recent extend it, so they inherit every column. Room
 * reads and writes the private fields through the matching getters and setters, and Serializable
 * lets a whole post be written into a Bundle or Intent extra, which requires every field to stay
 * serializable.
 */
package com.cydatix.monanngon.nauanngon.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One recipe post, a row of the Post table. Field names equal the JSON keys and the column names.
 */
@Entity
public class Post implements Serializable {
    private String uuid;
    private String slug;
    private String cus_id;
    private String rid;
    private String thumb;
    private String content;
    private String title;
    /**
     * Room keys each table on this int, so two posts with the same id cannot both be stored in one
     * table.
     */
    @PrimaryKey
    private int id;
    private String category_id;
    private String note;
    private String reserve1;
    private String reserve2;
    private String reserve3;
    private String reserve4;
    private String reserve5;
    // True marks a row that shows an ad instead of a post; null or false for a real post.
    @Ignore
    public Boolean isAds;

    /**
     * Renaming a field changes the JSON key parsed into it and the column name in Post, Favorite
     * and Recent alike.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getCus_id() {
        return cus_id;
    }

    public void setCus_id(String cus_id) {
        this.cus_id = cus_id;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 while the id was never assigned, since int fields default to zero.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public String getReserve4() {
        return reserve4;
    }

    public void setReserve4(String reserve4) {
        this.reserve4 = reserve4;
    }

    public String getReserve5() {
        return reserve5;
    }

    public void setReserve5(String reserve5) {
        this.reserve5 = reserve5;
    }
}
