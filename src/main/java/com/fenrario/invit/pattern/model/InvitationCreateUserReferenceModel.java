package com.fenrario.invit.pattern.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A person (or circle) already invited, passed between the invite screens. Two references are
 * equal when all their values are, which contains() and remove() on the lists rely on.
 */
public class InvitationCreateUserReferenceModel implements Serializable {

    private int userId;

    private boolean flag;

    private String data;

    public InvitationCreateUserReferenceModel(int userId, boolean flag, String data) {
        this.userId = userId;
        this.flag = flag;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InvitationCreateUserReferenceModel)) return false;
        InvitationCreateUserReferenceModel other = (InvitationCreateUserReferenceModel) o;
        return userId == other.userId && flag == other.flag && Objects.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, flag, data);
    }
}
