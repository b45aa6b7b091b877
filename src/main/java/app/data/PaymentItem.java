/*
 * Immutable value holder for the seventeen String fields of a single payment row, including its
 * loan, user and order identifiers, amounts, dates and statuses. Equality, hashing and the text
 * dump each walk the fields in constructor order, from sequence to idOrder. Every value is kept as
 * text, so no amount, date or status is parsed or validated here, and callers that compare or sum
 * amounts must convert them first.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import j0.HashStep;
import v3.ToStringTail;

public final class PaymentItem {

    /**
     * Held as a String, so "10" and "10.00" make unequal PaymentItems even when they name the same
     * sum.
     */
    public final String amount;

    public final String balance;

    public final String expiration;

    public final String idLoan;

    public final String idOrder;

    public final String idPayment;

    public final String idUser;

    public final String interest;

    public final String payment;

    /**
     * registered and registeredCredit are distinct fields, filled from the eighth and fourteenth
     * constructor arguments.
     */
    public final String registered;

    public final String registeredCredit;

    public final String sequence;

    public final String status;

    /**
     * statusCredit and statusPayment come from the fifteenth and sixteenth arguments, and status
     * comes from the seventh. All three are plain text and each takes part in equality.
     */
    public final String statusCredit;

    public final String statusPayment;

    public final String term;

    public final String updated;

    /**
     * All seventeen parameters are Strings, so a swapped pair still compiles. Order runs from
     * secuencia first to idOrder last, unlike the field declaration order. Only secuencia passes
     * through Intrinsics.checkNotNullParameter.
     */
    public PaymentItem(String secuencia, String idPayment, String idLoan, String idUser, String payment, String expiration, String status, String registered, String updated, String amount, String interest, String balance, String term, String registeredCredit, String statusCredit, String statusPayment, String idOrder) {
        Intrinsics.checkNotNullParameter(secuencia, "secuencia");
        // Assignments follow the parameter order one to one. Adding a field means adding a
        // parameter, an assignment and matching entries in equals, hashCode and toString;
        // otherwise instances that differ only in that field compare equal.
        this.sequence = secuencia;
        this.idPayment = idPayment;
        this.idLoan = idLoan;
        this.idUser = idUser;
        this.payment = payment;
        this.expiration = expiration;
        this.status = status;
        this.registered = registered;
        this.updated = updated;
        this.amount = amount;
        this.interest = interest;
        this.balance = balance;
        this.term = term;
        this.registeredCredit = registeredCredit;
        this.statusCredit = statusCredit;
        this.statusPayment = statusPayment;
        this.idOrder = idOrder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentItem)) {
            return false;
        }
        PaymentItem paymentItem = (PaymentItem) obj;
        // Comparison follows constructor order, starting with sequence. Because
        // Intrinsics.areEqual treats two nulls as equal, an item with a null idOrder equals
        // another whose idOrder is also null when all other fields match.
        if (!Intrinsics.areEqual(this.sequence, paymentItem.sequence) || !Intrinsics.areEqual(this.idPayment, paymentItem.idPayment) || !Intrinsics.areEqual(this.idLoan, paymentItem.idLoan) || !Intrinsics.areEqual(this.idUser, paymentItem.idUser) || !Intrinsics.areEqual(this.payment, paymentItem.payment) || !Intrinsics.areEqual(this.expiration, paymentItem.expiration) || !Intrinsics.areEqual(this.status, paymentItem.status) || !Intrinsics.areEqual(this.registered, paymentItem.registered) || !Intrinsics.areEqual(this.updated, paymentItem.updated) || !Intrinsics.areEqual(this.amount, paymentItem.amount) || !Intrinsics.areEqual(this.interest, paymentItem.interest) || !Intrinsics.areEqual(this.balance, paymentItem.balance) || !Intrinsics.areEqual(this.term, paymentItem.term) || !Intrinsics.areEqual(this.registeredCredit, paymentItem.registeredCredit) || !Intrinsics.areEqual(this.statusCredit, paymentItem.statusCredit) || !Intrinsics.areEqual(this.statusPayment, paymentItem.statusPayment) || !Intrinsics.areEqual(this.idOrder, paymentItem.idOrder)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // sequence is checked non-null by the constructor; any other null field hashes as 0.
        return java.util.Objects.hashCode(this.idOrder) + HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(HashStep.next(this.sequence.hashCode() * 31, 31, this.idPayment), 31, this.idLoan), 31, this.idUser), 31, this.payment), 31, this.expiration), 31, this.status), 31, this.registered), 31, this.updated), 31, this.amount), 31, this.interest), 31, this.balance), 31, this.term), 31, this.registeredCredit), 31, this.statusCredit), 31, this.statusPayment);
    }

    public final String toString() {
        // Labels use lowercase names such as secuencia, idpayment and idorder, and the
        // PaymentClass prefix, not the Java field names, so a log reader must map them back by
        // hand.
        StringBuilder builder = new StringBuilder("PaymentClass(secuencia=");
        builder.append(this.sequence);
        builder.append(", idpayment=");
        builder.append(this.idPayment);
        builder.append(", idloan=");
        builder.append(this.idLoan);
        builder.append(", iduser=");
        builder.append(this.idUser);
        builder.append(", payment=");
        builder.append(this.payment);
        builder.append(", expiration=");
        builder.append(this.expiration);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", registered=");
        builder.append(this.registered);
        builder.append(", updated=");
        builder.append(this.updated);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", interest=");
        builder.append(this.interest);
        builder.append(", balance=");
        builder.append(this.balance);
        builder.append(", term=");
        builder.append(this.term);
        builder.append(", registeredcredit=");
        builder.append(this.registeredCredit);
        builder.append(", statuscredit=");
        builder.append(this.statusCredit);
        builder.append(", statuspayment=");
        builder.append(this.statusPayment);
        builder.append(", idorder=");
        return ToStringTail.finish(builder, this.idOrder, ")");
    }
}
