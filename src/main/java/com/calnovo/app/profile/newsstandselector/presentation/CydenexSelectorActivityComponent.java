package com.calnovo.app.profile.newsstandselector.presentation;

/**
 * inject() in CydenexSelectorActivityBase casts generatedComponent() to this type.
 */
public interface CydenexSelectorActivityComponent {
    void injectCydenexSelectorActivity(CydenexSelectorActivity activity);
}
