/*
 * A base fragment that inflates its view binding and gets the default MMKV in onCreateView. It
 * calls initView then initData once the view exists, and clears the binding in onDestroyView.
 */
package com.tallelia.loan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.tencent.mmkv.MMKV

abstract class BaseFragment<T : ViewBinding> : Fragment(), View.OnClickListener {
  lateinit var kv: MMKV
  /**
   * Null before onCreateView and after onDestroyView, so subclasses and listeners access it with
   * ?.
   */
  var binding: T? = null
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // container!! throws if the fragment is created without a parent view group.
    binding = createBinding(inflater, container!!)
    kv = MMKV.defaultMMKV()
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }


  abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup): T
  abstract fun initView()
  abstract fun initData()
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    initData()
  }
}
