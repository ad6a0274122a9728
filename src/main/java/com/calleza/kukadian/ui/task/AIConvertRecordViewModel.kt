package com.calleza.kukadian.ui.task

import com.bellelin.arch.base.BaseViewModel

/** View model of AiConvertRecordActivity; the record lists live in the child fragments' own view models. */
class AIConvertRecordViewModel : BaseViewModel()
