// Placeholder for the Open Measurement SDK script, which this build does not carry (OMID stays inactive).
