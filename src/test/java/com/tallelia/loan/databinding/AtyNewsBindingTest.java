package com.tallelia.loan.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AtyNewsBindingTest {

  @Test
  public void inflatesNewsLayoutAndFindsTheBackButton() {
    AtyNewsBinding binding = AtyNewsBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

    assertNotNull(binding.llBack);
    assertSame(binding.getRoot(), binding.llBack.getParent());
  }
}
