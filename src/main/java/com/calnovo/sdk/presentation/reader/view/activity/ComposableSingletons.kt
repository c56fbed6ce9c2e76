/*
 * Holds two ready-made composable lambdas for the how-to screen; each is created once, when its
 * object is initialised, and is then reused. Each is built by passing an integer key, `false` and
 * a block to `c_2.c`, and the result is cast to `(j_2, Int) -> Unit`. Both blocks use the same
 * check to either draw their content or call `composer.H()`.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.R
import com.calnovo.styles.AppTheme

import h0.q2_2
import h0.u0_2

import i0.a_2

import l0.j_2

import compose.lambda.c_2

import u1.f_2

object ComposableSingletons {

    object HowToNavigateActivityKt {
        // Title text of the how-to screen
        @Suppress("UNCHECKED_CAST")
        internal val lambda_1: (j_2, Int) -> Unit =
            c_2.c(
                -1301493670,
                false,
                { composer: j_2, changed: Int ->
                    if (((changed and 0xb) != 2 || !composer.j())) {
                        // The body runs unless `changed and 0xb` equals 2 and `composer.j()`
                        // returns true. For example, `changed` 3 gives 3, so the body always runs,
                        // while 6 gives 2, so `j()` decides. The title text comes from `f_2.b`
                        // with the composer, and its style comes from
                        // `AppTheme.typography(composer, 8).titleStyle()`.
                        q2_2.c(
                            f_2.b(R.string.title_activity_howto, composer, 0),
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            null,
                            AppTheme.typography(composer, 8).titleStyle(),
                            composer,
                            0,
                            0,
                            32766,
                        )
                    } else {
                        composer.H()
                    }
                },
            ) as (j_2, Int) -> Unit

        // Icon without a content description
        @Suppress("UNCHECKED_CAST")
        internal val lambda_2: (j_2, Int) -> Unit =
            c_2.c(
                914950904,
                false,
                { composer: j_2, changed: Int ->
                    if (((changed and 0xb) != 2 || !composer.j())) {
                        // Uses the same check on `changed` and `composer.j()` as `lambda_1`; when
                        // that check skips the body, `composer.H()` is called instead of `u0_2.b`.
                        u0_2.b(
                            j0.a_2.a(a_2.a.a()),
                            "",
                            null,
                            0L,
                            composer,
                            48,
                            12,
                        )
                    } else {
                        composer.H()
                    }
                },
            ) as (j_2, Int) -> Unit
    }
}
