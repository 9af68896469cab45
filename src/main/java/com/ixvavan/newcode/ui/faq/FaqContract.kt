package com.ixvavan.newcode.ui.faq

import com.ixvavan.newcode.base.BasePresenter
import com.ixvavan.newcode.base.BaseView
import com.ixvavan.newcode.ui.faq.model.FAQModel

/**
 * The presenter loads the driver FAQ; the view lists its questions.
 */
interface FaqContract {

    interface FaqPresenter : BasePresenter {
        fun getFAQ()
    }

    interface FaqView : BaseView<FaqPresenter> {
        fun setFAQ(list: MutableList<FAQModel.FAQResult>)
    }
}
