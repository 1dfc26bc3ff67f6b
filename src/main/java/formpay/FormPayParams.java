/*
 * Holds the form markup that FormPayer checks for emptiness and passes to FormPayActivity as an
 * intent extra.
 */
package formpay;

/**
 * The server's pay_form: an HTML form that posts the order to the payment page.
 */
public class FormPayParams {
    private String payForm;

    public String getPayForm() {
        return payForm;
    }

    public void setPayForm(String payForm) {
        this.payForm = payForm;
    }
}
