package ads
