/*
 * Holds a large set of public mutable int fields, all starting at 0, plus a fixed array of twelve
 * steps, each built with a reference to this object. Field initializers run in declaration order,
 * and plugins is declared last. Every int field is therefore already set when the steps'
 * constructors run, during ConfigState's own construction. No locking is shown around the int
 * fields, so any ordering between steps that touch them has to come from how the steps are run.
 */
package app.core2;

import app.component.ComponentStep;
import app.steps.ExtraStep;

/**
 * Integer state shared by the steps in {@link #plugins}.
 */
public final class ConfigState {
    
	/**
	 * Twenty-six fields, lowerA through lowerZ, all initialized to 0.
	 */
	public int lowerA = 0;
	public int lowerB = 0;
    public int lowerC = 0;
    public int lowerD = 0;
    public int lowerE = 0;
    public int lowerF = 0;
    public int lowerG = 0;
    public int lowerH = 0;
    public int lowerI = 0;
    public int lowerJ = 0;
    public int lowerK = 0;
    public int lowerL = 0;
    public int lowerM = 0;
    public int lowerN = 0;
    public int lowerO = 0;
    public int lowerP = 0;
    public int lowerQ = 0;
    public int lowerR = 0;
    public int lowerS = 0;
    public int lowerT = 0;
    public int lowerU = 0;
    public int lowerV = 0;
    public int lowerW = 0;
    public int lowerX = 0;
    public int lowerY = 0;
    public int lowerZ = 0;
	/**
	 * Twenty-six fields, upperA through upperZ, all initialized to 0.
	 */
	public int upperA = 0;
	public int upperB = 0;
    public int upperC = 0;
    public int upperD = 0;
    public int upperE = 0;
    public int upperF = 0;
    public int upperG = 0;
    public int upperH = 0;
    public int upperI = 0;
    public int upperJ = 0;
    public int upperK = 0;
    public int upperL = 0;
    public int upperM = 0;
    public int upperN = 0;
    public int upperO = 0;
    public int upperP = 0;
    public int upperQ = 0;
    public int upperR = 0;
    public int upperS = 0;
    public int upperT = 0;
    public int upperU = 0;
    public int upperV = 0;
    public int upperW = 0;
    public int upperX = 0;
    public int upperY = 0;
    public int upperZ = 0;
	/**
	 * The same twenty-six lower-case names with suffix 0, all starting at 0.
	 */
	public int lowerA0 = 0;
	public int lowerB0 = 0;
    public int lowerC0 = 0;
    public int lowerD0 = 0;
    public int lowerE0 = 0;
    public int lowerF0 = 0;
    public int lowerG0 = 0;
    public int lowerH0 = 0;
    public int lowerI0 = 0;
    public int lowerJ0 = 0;
    public int lowerK0 = 0;
    public int lowerL0 = 0;
    public int lowerM0 = 0;
    public int lowerN0 = 0;
    public int lowerO0 = 0;
    public int lowerP0 = 0;
    public int lowerQ0 = 0;
    public int lowerR0 = 0;
    public int lowerS0 = 0;
    public int lowerT0 = 0;
    public int lowerU0 = 0;
    public int lowerV0 = 0;
    public int lowerW0 = 0;
    public int lowerX0 = 0;
    public int lowerY0 = 0;
    public int lowerZ0 = 0;
	/**
	 * The same twenty-six upper-case names with suffix 0, all starting at 0.
	 */
	public int upperA0 = 0;
	public int upperB0 = 0;
    public int upperC0 = 0;
    public int upperD0 = 0;
    public int upperE0 = 0;
    public int upperF0 = 0;
    public int upperG0 = 0;
    public int upperH0 = 0;
    public int upperI0 = 0;
    public int upperJ0 = 0;
    public int upperK0 = 0;
    public int upperL0 = 0;
    public int upperM0 = 0;
    public int upperN0 = 0;
    public int upperO0 = 0;
    public int upperP0 = 0;
    public int upperQ0 = 0;
    public int upperR0 = 0;
    public int upperS0 = 0;
    public int upperT0 = 0;
    public int upperU0 = 0;
    public int upperV0 = 0;
    public int upperW0 = 0;
    public int upperX0 = 0;
    public int upperY0 = 0;
    public int upperZ0 = 0;
	/**
	 * The lower-case series with suffix 1, twenty-six fields starting at 0.
	 */
	public int lowerA1 = 0;
	public int lowerB1 = 0;
    public int lowerC1 = 0;
    public int lowerD1 = 0;
    public int lowerE1 = 0;
    public int lowerF1 = 0;
    public int lowerG1 = 0;
    public int lowerH1 = 0;
    public int lowerI1 = 0;
    public int lowerJ1 = 0;
    public int lowerK1 = 0;
    public int lowerL1 = 0;
    public int lowerM1 = 0;
    public int lowerN1 = 0;
    public int lowerO1 = 0;
    public int lowerP1 = 0;
    public int lowerQ1 = 0;
    public int lowerR1 = 0;
    public int lowerS1 = 0;
    public int lowerT1 = 0;
    public int lowerU1 = 0;
    public int lowerV1 = 0;
    public int lowerW1 = 0;
    public int lowerX1 = 0;
    public int lowerY1 = 0;
    public int lowerZ1 = 0;
	/**
	 * The upper-case series with suffix 1, twenty-six fields starting at 0.
	 */
	public int upperA1 = 0;
	public int upperB1 = 0;
    public int upperC1 = 0;
    public int upperD1 = 0;
    public int upperE1 = 0;
    public int upperF1 = 0;
    public int upperG1 = 0;
    public int upperH1 = 0;
    public int upperI1 = 0;
    public int upperJ1 = 0;
    public int upperK1 = 0;
    public int upperL1 = 0;
    public int upperM1 = 0;
    public int upperN1 = 0;
    public int upperO1 = 0;
    public int upperP1 = 0;
    public int upperQ1 = 0;
    public int upperR1 = 0;
    public int upperS1 = 0;
    public int upperT1 = 0;
    public int upperU1 = 0;
    public int upperV1 = 0;
    public int upperW1 = 0;
    public int upperX1 = 0;
    public int upperY1 = 0;
    public int upperZ1 = 0;
	/**
	 * The lower-case series with suffix 2, twenty-six fields starting at 0.
	 */
	public int lowerA2 = 0;
	public int lowerB2 = 0;
    public int lowerC2 = 0;
    public int lowerD2 = 0;
    public int lowerE2 = 0;
    public int lowerF2 = 0;
    public int lowerG2 = 0;
    public int lowerH2 = 0;
    public int lowerI2 = 0;
    public int lowerJ2 = 0;
    public int lowerK2 = 0;
    public int lowerL2 = 0;
    public int lowerM2 = 0;
    public int lowerN2 = 0;
    public int lowerO2 = 0;
    public int lowerP2 = 0;
    public int lowerQ2 = 0;
    public int lowerR2 = 0;
    public int lowerS2 = 0;
    public int lowerT2 = 0;
    public int lowerU2 = 0;
    public int lowerV2 = 0;
    public int lowerW2 = 0;
    public int lowerX2 = 0;
    public int lowerY2 = 0;
    public int lowerZ2 = 0;
	/**
	 * The upper-case series with suffix 2 stops at upperF2, so it has six fields rather than
	 * twenty-six.
	 */
	public int upperA2 = 0;
	public int upperB2 = 0;
    public int upperC2 = 0;
    public int upperD2 = 0;
    public int upperE2 = 0;
    public int upperF2 = 0;

    /**
     * Steps are created in array order, index 0 through 11, each receiving this state; FlagStep
     * also takes null and 0. Code that looks steps up by position depends on this order.
     */
    public final ConfigStep[] plugins = {
		new SettingsStep(this),
		new ComponentStep(this),
		new TimerStep(this),
		new LoggingStep(this),
		new NetworkStep(this),
		new CacheStep(this),
		new FlagStep(this, null, 0),
		new com.facebook.appevents.e_2(this),
		new PrefsStep(this),
		new StorageStep(this),
		new ExtraStep(this),
		new ReportStep(this),
    };
}
