/*
 * Plain getters and setters hold the four values; Parcelable is declared, but writing the values
 * to a parcel is left to concrete subclasses.
 */
package com.calnovo.app.base.domain.model;

import android.os.Parcelable;

/**
 * One entry of a storefront-style list (a banner row, an issue list, an article list...), with the
 * list's id, code, title and type as the backend sends them.
 */
public abstract class BaseListItem implements Parcelable {

    /**
     * Unset fields stay 0 or null, and nothing checks what the setters receive.
     */
    private int id;
    private String code;
    private String name;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero says that no flattened object contains file descriptors, so parcelling needs no
        // special handling.
        return 0;
    }
}
