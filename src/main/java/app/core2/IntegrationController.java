/*
 * Holds one mutable IntegrationSource field that stays null until assigned.
 */
package app.core2;

public class IntegrationController {
    public IntegrationSource integration;
}
