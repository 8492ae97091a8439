/*
 * Interface that BusinessType implements, returning its server value as both the business type and
 * the key, beside its material category.
 */
package billing;

import com.ai.photoart.fx.material.model.MaterialCategory;

/**
 * A kind of business that is billed: its business type (the value the server, the styles and the
 * stored tasks carry) and the material category its tasks are filed under.
 */
public interface BillingType {

    String getBusinessType();

    /**
     * The business type, as the key that credits, keywords and prompts are looked up by.
     */
    String getKey();

    MaterialCategory getCategory();
}
