package com.mimevio.seller.reconstract.diary.listener;

import com.mimevio.seller.reconstract.common.SampleTextWatcher;

/**
 * TextWatcher 的空实现，与 SampleTextWatcher 相同
 */
public class SimpleTextWatcher extends SampleTextWatcher {
}
