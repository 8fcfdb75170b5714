package ru.lorrevio.client.v3.ui.sales

import android.os.Bundle
import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel.Issue

/**
 * The advanced payment screen hands its result back in a Bundle; the showcases compare the issue
 * with the Issue values (a cancel closes quietly, a pending payment opens its address).
 */
@RunWith(AndroidJUnit4::class)
class PaymentResultIssueTest {

    object Result {
        var Bundle.issue: Issue by IssueBundleDelegate(null, "Result", Issue.NO_ISSUE)
    }

    private fun Bundle.throughParcel(): Bundle {
        val parcel = Parcel.obtain()
        parcel.writeBundle(this)
        parcel.setDataPosition(0)
        return parcel.readBundle(javaClass.classLoader)!!.also { parcel.recycle() }
    }

    @Test
    fun issuesComeBackAsTheValuesTheShowcasesCompareWith() = with(Result) {
        val cancelled = Bundle().apply { issue = Issue.CANCELLED_BY_USER }.throughParcel()
        val pending = Bundle().apply { issue = Issue.PendingPayment("https://pay.example/order/7") }.throughParcel()

        assertSame(Issue.CANCELLED_BY_USER, cancelled.issue)
        assertEquals(Issue.PendingPayment("https://pay.example/order/7"), pending.issue)
        assertSame(Issue.NO_ISSUE, Bundle().issue)
    }
}
