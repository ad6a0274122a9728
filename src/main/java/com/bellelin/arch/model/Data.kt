package com.bellelin.arch.model

/** The data part of the test reply; no field is read. */
class Data
