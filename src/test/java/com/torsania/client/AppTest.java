package com.torsania.client;

import org.junit.After;

/**
 * The tests' base: after each test the answers to its calls land while its screens still stand,
 * so that none reaches the next test's set-up.
 */
public abstract class AppTest {

    @After
    public void settleAnswers() {
        if (AppHost.server() != null) {
            AppHost.settleCalls();
        }
    }
}
