package app.batch
