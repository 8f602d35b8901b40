package app.payment;

public interface SmsReceivingListener {
    void setReceiving(boolean receiving);
}
