package com.kevin.delegationadapter.extras;

public final class R {

    private R() {
    }
}
