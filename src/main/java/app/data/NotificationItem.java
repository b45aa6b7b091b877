/*
 * Immutable value holder for the five String fields of one notification, giving equality, hashing
 * and a readable dump over all five in the order id, title, image, notification, date.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import j0.HashStep;
import v3.ToStringTail;

public final class NotificationItem {

    public final String date;

    public final String id;

    public final String image;

    public final String notification;

    public final String title;

    /**
     * No argument is checked, so null values are stored as given. Arguments must follow the order
     * id, title, image, notification, date, since all are Strings and a swap still compiles.
     */
    public NotificationItem(String id, String title, String image, String notification, String date) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.notification = notification;
        this.date = date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationItem)) {
            return false;
        }
        NotificationItem notificationItem = (NotificationItem) obj;
        // Fields are compared through Intrinsics.areEqual, where two nulls count as equal; a
        // mismatch in any one of the five fields returns false.
        if (!Intrinsics.areEqual(this.id, notificationItem.id) || !Intrinsics.areEqual(this.title, notificationItem.title) || !Intrinsics.areEqual(this.image, notificationItem.image) || !Intrinsics.areEqual(this.notification, notificationItem.notification) || !Intrinsics.areEqual(this.date, notificationItem.date)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.date.hashCode() + HashStep.next(HashStep.next(HashStep.next(this.id.hashCode() * 31, 31, this.title), 31, this.image), 31, this.notification);
    }

    public final String toString() {
        // Output lines carry the NotificationClass prefix, not the class name.
        StringBuilder builder = new StringBuilder("NotificationClass(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", notification=");
        builder.append(this.notification);
        builder.append(", date=");
        return ToStringTail.finish(builder, this.date, ")");
    }
}
