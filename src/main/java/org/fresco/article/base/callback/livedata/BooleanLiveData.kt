/*
 * Boolean LiveData that reads as false instead of null while unset.
 */
package org.fresco.article.base.callback.livedata

import androidx.lifecycle.MutableLiveData

class BooleanLiveData : MutableLiveData<Boolean>() {
    override fun getValue(): Boolean = super.getValue() ?: false
}
