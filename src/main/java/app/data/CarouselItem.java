/*
 * Immutable value holder for seven String fields, with equals, hashCode and toString built from
 * all of them in constructor order. Nothing is checked for null. Equals compares the fields one by
 * one through Intrinsics.areEqual, which treats two nulls as equal.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import j0.HashStep;
import v3.ToStringTail;

public final class CarouselItem {

    public final String carruselImg;

    public final String description;

    public final String idCarrusel;

    public final String image;

    public final String registered;

    public final String status;

    public final String urlCarrusel;

    /**
     * The parameters arrive as idcarrusel, description, urlcarrusel, carrusel_img, status,
     * registered, image, and each is stored in that order. Because all are Strings, the compiler
     * will not catch two swapped arguments.
     */
    public CarouselItem(String idcarrusel, String description, String urlcarrusel, String carrusel_img, String status, String registered, String image) {
        this.idCarrusel = idcarrusel;
        this.description = description;
        this.urlCarrusel = urlcarrusel;
        this.carruselImg = carrusel_img;
        this.status = status;
        this.registered = registered;
        this.image = image;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarouselItem)) {
            return false;
        }
        CarouselItem carouselItem = (CarouselItem) obj;
        // Any single differing field makes the objects unequal. The chain stops at the first
        // mismatch, checking idCarrusel first and image last.
        if (!Intrinsics.areEqual(this.idCarrusel, carouselItem.idCarrusel) || !Intrinsics.areEqual(this.description, carouselItem.description) || !Intrinsics.areEqual(this.urlCarrusel, carouselItem.urlCarrusel) || !Intrinsics.areEqual(this.carruselImg, carouselItem.carruselImg) || !Intrinsics.areEqual(this.status, carouselItem.status) || !Intrinsics.areEqual(this.registered, carouselItem.registered) || !Intrinsics.areEqual(this.image, carouselItem.image)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null field hashes as 0, as equals tolerates nulls.
        return java.util.Objects.hashCode(this.image) + HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(java.util.Objects.hashCode(this.idCarrusel) * 31, 31, this.description), 31, this.urlCarrusel), 31, this.carruselImg), 31, this.status), 31, this.registered);
    }

    public final String toString() {
        // The output label reads PromotionClass and uses the lowercase parameter spellings, so a
        // log search for CarouselItem or idCarrusel will not find these lines.
        StringBuilder builder = new StringBuilder("PromotionClass(idcarrusel=");
        builder.append(this.idCarrusel);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", urlcarrusel=");
        builder.append(this.urlCarrusel);
        builder.append(", carrusel_img=");
        builder.append(this.carruselImg);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", registered=");
        builder.append(this.registered);
        builder.append(", image=");
        return ToStringTail.finish(builder, this.image, ")");
    }
}
